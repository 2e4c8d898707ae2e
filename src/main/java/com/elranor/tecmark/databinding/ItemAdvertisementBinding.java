/*
 * Declares the advertisement row's image and divider views plus one bindable variable, the
 * Advertisement shown in the row. The static inflate creates a row and its Impl in one step;
 * callers then call setAdvertisement, which the Impl turns into an image load.
 */
package com.elranor.tecmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.tecmark.R;
import com.elranor.tecmark.api.models.Advertisement;

/**
 * Binding for R.layout.item_advertisement: one final field for each view that the code uses.
 */
public abstract class ItemAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final View viewAdvertisementDivider;

  /**
   * Written only through setAdvertisement; protected so the Impl can read it when it rebinds.
   */
  @Bindable
  protected Advertisement mAdvertisement;

  protected ItemAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvertisement, View viewAdvertisementDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisement = ivAdvertisement;
    this.viewAdvertisementDivider = viewAdvertisementDivider;
  }

  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not yet added to the parent, which the caller
    // must then do.
    return ViewDataBinding.<ItemAdvertisementBinding>inflateInternal(inflater, R.layout.item_advertisement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

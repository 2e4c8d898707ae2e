/*
 * Declares the home layout's 12 views as public final fields, each set once by the constructor
 * that FragmentRemodelledHomeBindingImpl calls with views found by id. It has no bindable
 * variables, so anything shown in these views is set by the code holding the binding.
 */
package com.elranor.tecmark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_remodelled_home: one final field for each view that the code uses.
 */
public abstract class FragmentRemodelledHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShowBarCode;

  @NonNull
  public final LinearLayout grpBarcodeHome;

  @NonNull
  public final SwipeRefreshLayout grpSwipeToRefresh;

  @NonNull
  public final LinearLayout grpUserStatus;

  @NonNull
  public final ImageView imgWhiteLabelImage;

  /**
   * Its rows come from whatever adapter the holder attaches; the binding attaches none.
   */
  @NonNull
  public final RecyclerView rvAdvertisements;

  @NonNull
  public final TextView txtHiMessage;

  @NonNull
  public final TextView txtLoyaltyIdLabel;

  @NonNull
  public final TextView txtLoyaltyIdOne;

  @NonNull
  public final TextView txtLoyaltyIdTwo;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtStoreName;

  /**
   * Parameters follow the Impl's slot order, 0 for btnShowBarCode to 11 for txtStoreName; the six
   * TextViews share a type, so swapping two would compile and wire the wrong view.
   */
  protected FragmentRemodelledHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShowBarCode, LinearLayout grpBarcodeHome, SwipeRefreshLayout grpSwipeToRefresh,
      LinearLayout grpUserStatus, ImageView imgWhiteLabelImage, RecyclerView rvAdvertisements,
      TextView txtHiMessage, TextView txtLoyaltyIdLabel, TextView txtLoyaltyIdOne,
      TextView txtLoyaltyIdTwo, TextView txtPoints, TextView txtStoreName) {
    // The Impl passes 0 as _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowBarCode = btnShowBarCode;
    this.grpBarcodeHome = grpBarcodeHome;
    this.grpSwipeToRefresh = grpSwipeToRefresh;
    this.grpUserStatus = grpUserStatus;
    this.imgWhiteLabelImage = imgWhiteLabelImage;
    this.rvAdvertisements = rvAdvertisements;
    this.txtHiMessage = txtHiMessage;
    this.txtLoyaltyIdLabel = txtLoyaltyIdLabel;
    this.txtLoyaltyIdOne = txtLoyaltyIdOne;
    this.txtLoyaltyIdTwo = txtLoyaltyIdTwo;
    this.txtPoints = txtPoints;
    this.txtStoreName = txtStoreName;
  }
}

/*
 * Maps a layout resource id to a new binding for that layout's single root view; the other
 * overrides give null or 0, so multi-root views, tag lookups and unknown ids find nothing here.
 */
package com.elranor.tecmark;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elranor.tecmark.databinding.ActivitySplashBindingImpl;
import com.elranor.tecmark.databinding.FragmentAccountInfoBindingImpl;
import com.elranor.tecmark.databinding.FragmentRemodelledHomeBindingImpl;
import com.elranor.tecmark.databinding.ItemAdvertisementBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_splash:
        return new ActivitySplashBindingImpl(component, view);
      case R.layout.fragment_account_info:
        return new FragmentAccountInfoBindingImpl(component, view);
      case R.layout.fragment_remodelled_home:
        return new FragmentRemodelledHomeBindingImpl(component, view);
      case R.layout.item_advertisement:
        return new ItemAdvertisementBindingImpl(component, view);
      default:
        // Null means the layout is not one of these four, leaving the merged mapper to look
        // elsewhere.
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 1 has a name; _all and unknown ids give null.
    return localId == BR.advertisement ? "advertisement" : null;
  }
}

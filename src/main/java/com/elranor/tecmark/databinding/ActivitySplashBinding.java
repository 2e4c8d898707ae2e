/*
 * Declares the splash layout's views as public final fields, set once by the constructor that
 * ActivitySplashBindingImpl calls with views found by id. It declares no bindable variables, so
 * screens use it only for typed access to views.
 */
package com.elranor.tecmark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_splash: one final field for each view that the code uses.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCardOrTexted;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout grpButtons;

  @NonNull
  public final LinearLayout grpSocialSignin;

  @NonNull
  public final ImageView imgBgFinal;

  @NonNull
  public final ImageView imgBgStart;

  @NonNull
  public final ImageView imgLogoFinal;

  @NonNull
  public final ImageView imgLogoStart;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtPoweredBy;

  /**
   * Parameter order is the slot order of the Impl's id table, 0 to 11; swapping two parameters of
   * the same type would compile and silently wire the wrong view.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCardOrTexted, Button btnLogIn, Button btnSignUp, LinearLayout grpButtons,
      LinearLayout grpSocialSignin, ImageView imgBgFinal, ImageView imgBgStart,
      ImageView imgLogoFinal, ImageView imgLogoStart, ImageView imgSplash, ProgressBar progressBar,
      TextView txtPoweredBy) {
    // _localFieldCount is the number of observable fields watched; the Impl passes 0 since nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardOrTexted = btnCardOrTexted;
    this.btnLogIn = btnLogIn;
    this.btnSignUp = btnSignUp;
    this.grpButtons = grpButtons;
    this.grpSocialSignin = grpSocialSignin;
    this.imgBgFinal = imgBgFinal;
    this.imgBgStart = imgBgStart;
    this.imgLogoFinal = imgLogoFinal;
    this.imgLogoStart = imgLogoStart;
    this.imgSplash = imgSplash;
    this.progressBar = progressBar;
    this.txtPoweredBy = txtPoweredBy;
  }
}

/*
 * Gives typed access to the views of the fragment_account_info layout through the data-binding
 * runtime. Each view reference is a public final field filled once by the protected constructor,
 * which a concrete subclass calls with the views it found. Callers obtain an instance only through
 * the static factories: the inflate overloads create the view tree from
 * R.layout.fragment_account_info, while the bind overloads wrap a view tree that already exists.
 * Each non-deprecated overload forwards to a deprecated twin, adding
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.elranor.tecmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranor.tecmark.R;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDataDeletion;

  @NonNull
  public final LinearLayout btnRewardsProgram;

  @NonNull
  public final LinearLayout grpBarcodeProfile;

  @NonNull
  public final LinearLayout grpDateOfBirth;

  @NonNull
  public final LinearLayout grpEmail;

  @NonNull
  public final LinearLayout grpEnrollmentDate;

  @NonNull
  public final LinearLayout grpFullName;

  @NonNull
  public final LinearLayout grpLogout;

  @NonNull
  public final LinearLayout grpMailingAddress;

  @NonNull
  public final LinearLayout grpPassword;

  @NonNull
  public final LinearLayout grpPhoneNumber;

  /**
   * grpScroll and grpSwipeToRefresh are typed as their container classes, so callers can reach
   * scroll and refresh behaviour directly without casting.
   */
  @NonNull
  public final ScrollView grpScroll;

  @NonNull
  public final SwipeRefreshLayout grpSwipeToRefresh;

  @NonNull
  public final ImageView imgAccInfoCalendar;

  @NonNull
  public final ImageView imgAccInfoDfb;

  @NonNull
  public final ImageView imgAccInfoEmail;

  @NonNull
  public final ImageView imgAccInfoLocation;

  @NonNull
  public final ImageView imgAccInfoName;

  @NonNull
  public final ImageView imgAccInfoPassword;

  @NonNull
  public final ImageView imgAccInfoPhone;

  @NonNull
  public final ImageView imgAccInfoSignOut;

  @NonNull
  public final ImageView imgAccInfoStores;

  @NonNull
  public final LinearLayout llAgeGateToggles;

  /**
   * The four ProgressBar fields and the four Switch fields that follow share the same suffixes
   * (Alcohol, Email, Text, Tobacco), which is the only link between them in this class; pairing a
   * bar with its switch is left to the code that uses the binding.
   */
  @NonNull
  public final ProgressBar progressBarAlcoholOption;

  @NonNull
  public final ProgressBar progressBarEmailOption;

  @NonNull
  public final ProgressBar progressBarTextOption;

  @NonNull
  public final ProgressBar progressBarTobaccoOption;

  @NonNull
  public final Switch switchAlcoholOption;

  @NonNull
  public final Switch switchEmailOption;

  @NonNull
  public final Switch switchTextOption;

  @NonNull
  public final Switch switchTobaccoOption;

  @NonNull
  public final TextView txtAlcoholOption;

  @NonNull
  public final TextView txtDataDeletion;

  @NonNull
  public final TextView txtDateOfBirth;

  @NonNull
  public final TextView txtDateOfBirthValue;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailOption;

  @NonNull
  public final TextView txtEmailValue;

  @NonNull
  public final TextView txtEnrollmentDate;

  @NonNull
  public final TextView txtEnrollmentDateValue;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtFullNameValue;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtLoyaltyIdLabel;

  @NonNull
  public final TextView txtLoyaltyIdOne;

  @NonNull
  public final TextView txtLoyaltyIdTwo;

  @NonNull
  public final TextView txtMailingAddress;

  @NonNull
  public final TextView txtMailingAddressValue;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPasswordValue;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPhoneNumberValue;

  @NonNull
  public final TextView txtRewardsProgram;

  @NonNull
  public final TextView txtTextOption;

  @NonNull
  public final TextView txtTobaccoOption;

  /**
   * Takes the binding component, root view and local field count for the base class, then one
   * argument per view field in the order the fields are declared; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDataDeletion, LinearLayout btnRewardsProgram, LinearLayout grpBarcodeProfile,
      LinearLayout grpDateOfBirth, LinearLayout grpEmail, LinearLayout grpEnrollmentDate,
      LinearLayout grpFullName, LinearLayout grpLogout, LinearLayout grpMailingAddress,
      LinearLayout grpPassword, LinearLayout grpPhoneNumber, ScrollView grpScroll,
      SwipeRefreshLayout grpSwipeToRefresh, ImageView imgAccInfoCalendar, ImageView imgAccInfoDfb,
      ImageView imgAccInfoEmail, ImageView imgAccInfoLocation, ImageView imgAccInfoName,
      ImageView imgAccInfoPassword, ImageView imgAccInfoPhone, ImageView imgAccInfoSignOut,
      ImageView imgAccInfoStores, LinearLayout llAgeGateToggles,
      ProgressBar progressBarAlcoholOption, ProgressBar progressBarEmailOption,
      ProgressBar progressBarTextOption, ProgressBar progressBarTobaccoOption,
      Switch switchAlcoholOption, Switch switchEmailOption, Switch switchTextOption,
      Switch switchTobaccoOption, TextView txtAlcoholOption, TextView txtDataDeletion,
      TextView txtDateOfBirth, TextView txtDateOfBirthValue, TextView txtEmail,
      TextView txtEmailOption, TextView txtEmailValue, TextView txtEnrollmentDate,
      TextView txtEnrollmentDateValue, TextView txtFullName, TextView txtFullNameValue,
      TextView txtLogout, TextView txtLoyaltyIdLabel, TextView txtLoyaltyIdOne,
      TextView txtLoyaltyIdTwo, TextView txtMailingAddress, TextView txtMailingAddressValue,
      TextView txtPassword, TextView txtPasswordValue, TextView txtPhoneNumber,
      TextView txtPhoneNumberValue, TextView txtRewardsProgram, TextView txtTextOption,
      TextView txtTobaccoOption) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments are by position, so if a caller swapped two parameters of the same view type,
    // such as two TextView arguments, the code would still compile but each field would point at
    // the other view.
    this.btnDataDeletion = btnDataDeletion;
    this.btnRewardsProgram = btnRewardsProgram;
    this.grpBarcodeProfile = grpBarcodeProfile;
    this.grpDateOfBirth = grpDateOfBirth;
    this.grpEmail = grpEmail;
    this.grpEnrollmentDate = grpEnrollmentDate;
    this.grpFullName = grpFullName;
    this.grpLogout = grpLogout;
    this.grpMailingAddress = grpMailingAddress;
    this.grpPassword = grpPassword;
    this.grpPhoneNumber = grpPhoneNumber;
    this.grpScroll = grpScroll;
    this.grpSwipeToRefresh = grpSwipeToRefresh;
    this.imgAccInfoCalendar = imgAccInfoCalendar;
    this.imgAccInfoDfb = imgAccInfoDfb;
    this.imgAccInfoEmail = imgAccInfoEmail;
    this.imgAccInfoLocation = imgAccInfoLocation;
    this.imgAccInfoName = imgAccInfoName;
    this.imgAccInfoPassword = imgAccInfoPassword;
    this.imgAccInfoPhone = imgAccInfoPhone;
    this.imgAccInfoSignOut = imgAccInfoSignOut;
    this.imgAccInfoStores = imgAccInfoStores;
    this.llAgeGateToggles = llAgeGateToggles;
    this.progressBarAlcoholOption = progressBarAlcoholOption;
    this.progressBarEmailOption = progressBarEmailOption;
    this.progressBarTextOption = progressBarTextOption;
    this.progressBarTobaccoOption = progressBarTobaccoOption;
    this.switchAlcoholOption = switchAlcoholOption;
    this.switchEmailOption = switchEmailOption;
    this.switchTextOption = switchTextOption;
    this.switchTobaccoOption = switchTobaccoOption;
    this.txtAlcoholOption = txtAlcoholOption;
    this.txtDataDeletion = txtDataDeletion;
    this.txtDateOfBirth = txtDateOfBirth;
    this.txtDateOfBirthValue = txtDateOfBirthValue;
    this.txtEmail = txtEmail;
    this.txtEmailOption = txtEmailOption;
    this.txtEmailValue = txtEmailValue;
    this.txtEnrollmentDate = txtEnrollmentDate;
    this.txtEnrollmentDateValue = txtEnrollmentDateValue;
    this.txtFullName = txtFullName;
    this.txtFullNameValue = txtFullNameValue;
    this.txtLogout = txtLogout;
    this.txtLoyaltyIdLabel = txtLoyaltyIdLabel;
    this.txtLoyaltyIdOne = txtLoyaltyIdOne;
    this.txtLoyaltyIdTwo = txtLoyaltyIdTwo;
    this.txtMailingAddress = txtMailingAddress;
    this.txtMailingAddressValue = txtMailingAddressValue;
    this.txtPassword = txtPassword;
    this.txtPasswordValue = txtPasswordValue;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneNumberValue = txtPhoneNumberValue;
    this.txtRewardsProgram = txtRewardsProgram;
    this.txtTextOption = txtTextOption;
    this.txtTobaccoOption = txtTobaccoOption;
  }

  /**
   * Inflates the layout under the given parent with the default binding component; with
   * attachToRoot true the new tree is added to root, with false root only supplies layout
   * parameters for the tree's root element.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands R.layout.fragment_account_info to ViewDataBinding.inflateInternal, which inflates that
    // layout and returns it as this binding type, using the passed component instead of the
    // default one.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the call goes to the two-argument overload, which passes null for
   * root and false for attachToRoot, so the returned tree is attached nowhere and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root element gets no parent layout parameters at inflation
    // time; they are applied only when the caller adds the view to a container.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_account_info, such as a fragment's existing
   * view, instead of inflating a new one.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can select the binding for that layout; the cast narrows
    // the general ViewDataBinding result to this type.
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}

/*
 * Builds the account info screen's binding by finding 55 views in one pass: the static table gives
 * each view id a slot, mapBindings fills a 55-slot array from the inflated tree, and the private
 * constructor casts each slot and passes all of them, in slot order, to the parent constructor.
 * Slots follow the alphabetical order of the id names. The layout declares no variables or
 * expressions, so every rebind hook is empty or returns false.
 */
package com.elranor.tecmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranor.tecmark.R;

public class FragmentAccountInfoBindingImpl extends FragmentAccountInfoBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are local to this class: grp_swipe_to_refresh is slot 12 here but slot 2 in the
    // home binding, so tables cannot be shared or copied across layouts.
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 10 are cast to LinearLayout, 11 to ScrollView and 12 to SwipeRefreshLayout; a
    // change to a view's type in the layout must be matched in its cast.
    sViewsWithIds.put(R.id.btn_data_deletion, 0);
    sViewsWithIds.put(R.id.btn_rewards_program, 1);
    sViewsWithIds.put(R.id.grp_barcode_profile, 2);
    sViewsWithIds.put(R.id.grp_date_of_birth, 3);
    sViewsWithIds.put(R.id.grp_email, 4);
    sViewsWithIds.put(R.id.grp_enrollment_date, 5);
    sViewsWithIds.put(R.id.grp_full_name, 6);
    sViewsWithIds.put(R.id.grp_logout, 7);
    sViewsWithIds.put(R.id.grp_mailing_address, 8);
    sViewsWithIds.put(R.id.grp_password, 9);
    sViewsWithIds.put(R.id.grp_phone_number, 10);
    sViewsWithIds.put(R.id.grp_scroll, 11);
    sViewsWithIds.put(R.id.grp_swipe_to_refresh, 12);
    // Slots 13 to 21 are the ImageViews, then slot 22 is another LinearLayout.
    sViewsWithIds.put(R.id.img_acc_info_calendar, 13);
    sViewsWithIds.put(R.id.img_acc_info_dfb, 14);
    sViewsWithIds.put(R.id.img_acc_info_email, 15);
    sViewsWithIds.put(R.id.img_acc_info_location, 16);
    sViewsWithIds.put(R.id.img_acc_info_name, 17);
    sViewsWithIds.put(R.id.img_acc_info_password, 18);
    sViewsWithIds.put(R.id.img_acc_info_phone, 19);
    sViewsWithIds.put(R.id.img_acc_info_sign_out, 20);
    sViewsWithIds.put(R.id.img_acc_info_stores, 21);
    sViewsWithIds.put(R.id.ll_age_gate_toggles, 22);
    // Four ProgressBars at 23 to 26 and four Switches at 27 to 30 follow the same option order:
    // alcohol, email, text, tobacco.
    sViewsWithIds.put(R.id.progress_bar_alcohol_option, 23);
    sViewsWithIds.put(R.id.progress_bar_email_option, 24);
    sViewsWithIds.put(R.id.progress_bar_text_option, 25);
    sViewsWithIds.put(R.id.progress_bar_tobacco_option, 26);
    sViewsWithIds.put(R.id.switch_alcohol_option, 27);
    sViewsWithIds.put(R.id.switch_email_option, 28);
    sViewsWithIds.put(R.id.switch_text_option, 29);
    sViewsWithIds.put(R.id.switch_tobacco_option, 30);
    // Slots 31 to 54 are all TextViews; adding an id in the middle renumbers every later slot and
    // every matching cast.
    sViewsWithIds.put(R.id.txt_alcohol_option, 31);
    sViewsWithIds.put(R.id.txt_data_deletion, 32);
    sViewsWithIds.put(R.id.txt_date_of_birth, 33);
    sViewsWithIds.put(R.id.txt_date_of_birth_value, 34);
    sViewsWithIds.put(R.id.txt_email, 35);
    sViewsWithIds.put(R.id.txt_email_option, 36);
    sViewsWithIds.put(R.id.txt_email_value, 37);
    sViewsWithIds.put(R.id.txt_enrollment_date, 38);
    sViewsWithIds.put(R.id.txt_enrollment_date_value, 39);
    sViewsWithIds.put(R.id.txt_full_name, 40);
    sViewsWithIds.put(R.id.txt_full_name_value, 41);
    sViewsWithIds.put(R.id.txt_logout, 42);
    sViewsWithIds.put(R.id.txt_loyalty_id_label, 43);
    sViewsWithIds.put(R.id.txt_loyalty_id_one, 44);
    sViewsWithIds.put(R.id.txt_loyalty_id_two, 45);
    sViewsWithIds.put(R.id.txt_mailing_address, 46);
    sViewsWithIds.put(R.id.txt_mailing_address_value, 47);
    sViewsWithIds.put(R.id.txt_password, 48);
    sViewsWithIds.put(R.id.txt_password_value, 49);
    sViewsWithIds.put(R.id.txt_phone_number, 50);
    sViewsWithIds.put(R.id.txt_phone_number_value, 51);
    sViewsWithIds.put(R.id.txt_rewards_program, 52);
    sViewsWithIds.put(R.id.txt_text_option, 53);
    sViewsWithIds.put(R.id.txt_tobacco_option, 54);
  }

  public FragmentAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 55 is one past the highest slot, 54; the array must hold every slot the table names.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
  }

  private FragmentAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked case: R.id.switch_alcohol_option maps to slot 27, is cast to Switch and is passed as
    // the 28th view argument; a slot whose id is absent from the inflated tree stays null.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
        (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
        (LinearLayout) bindings[9], (LinearLayout) bindings[10], (ScrollView) bindings[11],
        (SwipeRefreshLayout) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14],
        (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17],
        (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20],
        (ImageView) bindings[21], (LinearLayout) bindings[22], (ProgressBar) bindings[23],
        (ProgressBar) bindings[24], (ProgressBar) bindings[25], (ProgressBar) bindings[26],
        (Switch) bindings[27], (Switch) bindings[28], (Switch) bindings[29], (Switch) bindings[30],
        (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33],
        (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36],
        (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39],
        (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42],
        (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[45],
        (TextView) bindings[46], (TextView) bindings[47], (TextView) bindings[48],
        (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51],
        (TextView) bindings[52], (TextView) bindings[53], (TextView) bindings[54]);
    // setRootTag stores this binding on the root view; invalidateAll then runs as the last step of
    // construction and here does nothing.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False for every id: this layout accepts no variables, so a caller setting one learns it was
    // not used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

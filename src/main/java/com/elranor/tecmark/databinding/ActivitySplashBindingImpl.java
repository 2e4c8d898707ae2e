/*
 * Finds the splash views in one pass and hands them to the parent: the static table maps each view
 * id to a slot, mapBindings fills a 12-slot array from the inflated tree, and the private
 * constructor casts each slot to its field type. With no variables or expressions, the rebind
 * hooks do nothing.
 */
package com.elranor.tecmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elranor.tecmark.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts below, e.g. R.id.progress_bar fills slot 10, cast to
    // ProgressBar; a mismatch throws ClassCastException.
    sViewsWithIds.put(R.id.btn_card_or_texted, 0);
    sViewsWithIds.put(R.id.btn_log_in, 1);
    sViewsWithIds.put(R.id.btn_sign_up, 2);
    sViewsWithIds.put(R.id.grp_buttons, 3);
    sViewsWithIds.put(R.id.grp_social_signin, 4);
    sViewsWithIds.put(R.id.img_bg_final, 5);
    sViewsWithIds.put(R.id.img_bg_start, 6);
    sViewsWithIds.put(R.id.img_logo_final, 7);
    sViewsWithIds.put(R.id.img_logo_start, 8);
    sViewsWithIds.put(R.id.img_splash, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
    sViewsWithIds.put(R.id.txt_powered_by, 11);
  }

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 equals the table's size; null means the layout has no include layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[0], (Button) bindings[1], (Button) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
        (ImageView) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[11]);
    // Tags the root with this binding so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: there are no bindings that could be pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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

/*
 * Builds the home binding from an inflated root: the static table maps each of the 12 view ids to
 * a slot, mapBindings fills a 12-slot array in one walk of the view tree, and the private
 * constructor casts each slot to the parent's field type. With no variables, every rebind hook is
 * empty.
 */
package com.elranor.tecmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranor.tecmark.R;

public class FragmentRemodelledHomeBindingImpl extends FragmentRemodelledHomeBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots here are local to this layout; txt_loyalty_id_label is slot 7 here and 43 in the
    // account info binding.
    sViewsWithIds.put(R.id.btn_show_bar_code, 0);
    sViewsWithIds.put(R.id.grp_barcode_home, 1);
    sViewsWithIds.put(R.id.grp_swipe_to_refresh, 2);
    sViewsWithIds.put(R.id.grp_user_status, 3);
    sViewsWithIds.put(R.id.img_white_label_image, 4);
    sViewsWithIds.put(R.id.rv_advertisements, 5);
    sViewsWithIds.put(R.id.txt_hi_message, 6);
    sViewsWithIds.put(R.id.txt_loyalty_id_label, 7);
    sViewsWithIds.put(R.id.txt_loyalty_id_one, 8);
    sViewsWithIds.put(R.id.txt_loyalty_id_two, 9);
    sViewsWithIds.put(R.id.txt_points, 10);
    sViewsWithIds.put(R.id.txt_store_name, 11);
  }

  public FragmentRemodelledHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the table size; null says the layout has no include layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentRemodelledHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.rv_advertisements is slot 5, cast to RecyclerView and passed as
    // rvAdvertisements.
    super(bindingComponent, root, 0,
        (Button) bindings[0], (LinearLayout) bindings[1], (SwipeRefreshLayout) bindings[2],
        (LinearLayout) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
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
    // Returns false for every variable id, since the layout declares none.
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

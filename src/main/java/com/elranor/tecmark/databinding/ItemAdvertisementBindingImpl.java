/*
 * Binds one Advertisement to its row: setAdvertisement stores the object and sets a dirty bit,
 * requestRebind schedules executeBindings, and that method clears the bits under the lock and
 * hands the ImageView and advertisement to ImageLoader. Nothing is observed, so only
 * setAdvertisement or invalidateAll starts a reload.
 */
package com.elranor.tecmark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elranor.tecmark.R;
import com.elranor.tecmark.BR;
import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.util.images.ImageLoader;

public class ItemAdvertisementBindingImpl extends ItemAdvertisementBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_advertisement, 0);
    sViewsWithIds.put(R.id.view_advertisement_divider, 1);
  }

  public ItemAdvertisementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[0], (View) bindings[1]);
    setRootTag(root);
    // Field initializers run before this body, so mDirtyFlags starts as all ones and invalidateAll
    // narrows it to bit 1.
    invalidateAll();
  }

  /**
   * Bit 0: advertisement; bit 1: all.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so any pending advertisement bit is replaced by the all bit,
      // which executeBindings treats the same.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.advertisement == variableId) {
      // A non-Advertisement value throws ClassCastException; null is allowed and clears the row's
      // variable.
      setAdvertisement((Advertisement) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdvertisement(@Nullable Advertisement advertisement) {
    this.mAdvertisement = advertisement;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.advertisement);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter racing this pass adds its bit
      // afterwards and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Advertisement advertisement = mAdvertisement;
    // Trace: after setAdvertisement the flags are 0x3, and 0x3 & 0x3 is nonzero, so the image
    // loads; a null advertisement loads nothing.
    if ((dirtyFlags & 0x3L) != 0 && advertisement != null) {
      ImageLoader.loadAdvertisementImage(this.ivAdvertisement, advertisement);
    }
  }
}

/*
 * Loads imageUri into the secondary image whenever a rebind pass runs with bit 0x1 or 0x2 set;
 * executeBindings never touches the primary image.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import gun0912.tedimagepicker.binding.DataBindingAdapter;

public final class TwoImageItemBinding extends TwoImageBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296538, 2);
  }

  public TwoImageItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView primaryImage, ImageView secondaryImage) {
    super(bindingComponent, root, primaryImage, secondaryImage);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask that executeBindings checks, so a full invalidation reloads
      // the image.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // No variable is set by id and no observable field is registered, so both report no change.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an invalidation during the load sets a
      // new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Uri imageUri = this.imageUri;
    // A null imageUri is still passed to loadImage, so clearing the field also goes through the
    // loader.
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindingAdapter.loadImage(this.secondaryImage, imageUri);
    }
  }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding extends ImageBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296539, 1);
  }

  public ImageItemBinding(I2.b_2 bindingComponent, View root, ImageView image) {
    super(bindingComponent, root, image);
  }

  @Override
  public final void h() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    k();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}

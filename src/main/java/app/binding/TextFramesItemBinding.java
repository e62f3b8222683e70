package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TextFramesItemBinding extends TextFramesBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296868, 1);
    sViewsWithIds.put(2131296541, 2);
    sViewsWithIds.put(2131296542, 3);
    sViewsWithIds.put(2131296863, 4);
    sViewsWithIds.put(2131296847, 5);
  }

  public TextFramesItemBinding(I2.b_2 bindingComponent, View root, TextView titleView,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    super(bindingComponent, root, titleView, leftFrame, rightFrame);
  }

  @Override
  public final void h() {
    // 1 is the only flag bit, so this marks the whole binding dirty before k runs.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    k();
  }

  @Override
  public final boolean f() {
    // Reads under the same lock that h and c write under.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void c() {
    // Nothing is bound, so clearing the flags is the whole update.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class ThreeTextItemBinding extends ThreeTextBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296854, 1);
    sViewsWithIds.put(2131296850, 2);
    sViewsWithIds.put(2131296848, 3);
  }

  public ThreeTextItemBinding(I2.b_2 bindingComponent, View root, TextView titleView,
      TextView subtitleView, TextView countView) {
    super(bindingComponent, root, titleView, subtitleView, countView);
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

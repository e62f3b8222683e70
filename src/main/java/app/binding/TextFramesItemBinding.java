package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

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

  public TextFramesItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    super(bindingComponent, root, titleView, leftFrame, rightFrame);
  }

  @Override
  public final void invalidateAll() {
    // 1 is the only flag bit, so this marks the whole binding dirty before requestRebind runs.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings write under.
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
    // Nothing is bound, so clearing the flags is the whole update.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}

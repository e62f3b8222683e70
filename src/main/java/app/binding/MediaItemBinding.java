/*
 * Binds an image row by copying selected, item and title into the views during executeBindings.
 * The dirty bits are 0x1 for selected, 0x2 for item, 0x4 for title and 0x8 for a full rebind, as
 * the masks 0x9, 0xa and 0xc show. After construction only invalidateAll sets a flag, so each pass
 * it triggers refreshes the image, subtitle, selection mark and title together.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import app.media.model.MediaItem;

public final class MediaItemBinding extends ImageTextBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds;

  public final ImageView mboundView2;

  /**
   * Starts with every bit set. The constructor's call to invalidateAll then narrows this to 0x8.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296866, 5);
  }

  public MediaItemBinding(View root) {
    // mapBindings fills six slots from the root's tagged views and from sViewsWithIds, which
    // supplies slot 5 by view id.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private MediaItemBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    // Clearing each view's tag removes the markers that mapBindings read, before setRootTag
    // attaches this binding to root.
    this.image.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is in every mask used by executeBindings (0x9, 0xa, 0xc), so all three views refresh.
      mDirtyFlags = 0x8L;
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
    // The flags are copied and cleared under the lock, so a change made while the views update
    // sets fresh bits for the next pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean selected = this.selected;
    MediaItem item = this.item;
    String title = this.title;
    long selectedDirty = dirtyFlags & 0x9L;
    long itemDirty = dirtyFlags & 0xaL;
    String itemTitle;
    Uri itemUri;

    // When item is null, itemTitle and itemUri stay null, so loadImage receives null and the
    // subtitle text is set to null.
    if (itemDirty != 0 && item != null) {
      itemTitle = item.title;
      itemUri = item.uri;
    }
    else {
      itemTitle = null;
      itemUri = null;
    }
    long titleDirty = dirtyFlags & 0xcL;
    if (itemDirty != 0) {
      DataBindingAdapter.loadImage(this.image, itemUri);
      // The subtitle view shows item.title; the separate title field goes to titleView below.
      TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
    }
    if (selectedDirty != 0) {
      this.mboundView2.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selected));
    }
    if (titleDirty != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}

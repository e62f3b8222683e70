/*
 * Binds a selectable media tile from plain public fields, with one dirty bit per field: 0x1
 * disabled, 0x2 selectionMode, 0x4 labelVisible, 0x8 label, 0x10 selectedCount, 0x20 item and 0x40
 * visible. 0x80 means everything. setVisible and invalidateAll write the flags. executeBindings
 * snapshots them, derives the count text and background, and updates only the views whose mask
 * matches.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import app.media.model.MediaItem2;
import ui.options.SelectionMode;

public final class MediaSelectionBinding extends ViewDataBinding {
  public final ImageView image;

  public final FrameLayout root1;

  public final TextView countView;

  public final FrameLayout frame;

  public final View divider;

  public final TextView subtitleView;

  public boolean disabled;

  public SelectionMode selectionMode;

  public boolean visible;

  public boolean labelVisible;

  public String label;

  public int selectedCount;

  public MediaItem2 item;

  public long mDirtyFlags;

  public MediaSelectionBinding(View root) {
    // Seven slots are mapped from tagged views alone, since no id table is passed; slot 0 is the
    // root FrameLayout.
    this(root, mapBindings(null, root, 7, null, null));
  }

  private MediaSelectionBinding(View root, final Object[] bindings) {
    // Passes 0 local observable fields, so no field is watched and state reaches the views only
    // through the dirty flags.
    super(null, root, 0);
    this.image = (ImageView) bindings[1];
    this.root1 = (FrameLayout) bindings[2];
    // Overwritten by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.image.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.countView = (TextView) bindings[3];
    this.countView.setTag(null);
    this.frame = (FrameLayout) bindings[4];
    this.frame.setTag(null);
    this.divider = (View) bindings[5];
    this.divider.setTag(null);
    this.subtitleView = (TextView) bindings[6];
    this.subtitleView.setTag(null);
    this.root1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x80 appears in every mask used by executeBindings, so a full rebind refreshes every view.
      mDirtyFlags = 0x80L;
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

  public final void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
      // Sets only the visibility bit, so executeBindings refreshes root1 visibility and leaves the
      // other views alone.
      mDirtyFlags |= 0x40L;
    }
    // notifyChange tells this binding's observers that a property changed, then requestRebind
    // schedules executeBindings to apply the new visibility.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean disabled = this.disabled;
    SelectionMode selectionMode = this.selectionMode;
    boolean labelVisible = this.labelVisible;
    String label = this.label;
    int selectedCount = this.selectedCount;
    MediaItem2 item = this.item;
    boolean visible = this.visible;
    boolean hasSelection = false;
    // clickable is read only when 0x81 is set, so its false default never reaches root1.
    boolean clickable = (dirtyFlags & 0x81L) != 0 ? !disabled : false;
    boolean isMulti = (dirtyFlags & 0x82L) != 0 && selectionMode == SelectionMode.MULTI;
    long countDirty = dirtyFlags & 0x90L;
    Drawable countBackground;

    if (countDirty != 0) {
      // Only a positive count counts as a selection; 0 or a negative count leaves hasSelection
      // false.
      if (selectedCount > 0) {
        hasSelection = true;
      }
      // 2560 is 0xa00 and 1280 is 0x500; of these bits only 0x200 is read later, so countText is
      // built only when hasSelection is true.
      if (countDirty != 0) {
        // 0x200 requests the count text, 0x100 the empty text
        dirtyFlags |= hasSelection ? 2560L : 1280L;
      }
      // The subtitle background drawable is chosen by hasSelection and loaded through the subtitle
      // view's context.
      countBackground = AppCompatResources.getDrawable(this.subtitleView.getContext(),
          hasSelection ? 2131165362 : 2131165363);
    }
    else {
      countBackground = null;
    }
    long imageDirty = dirtyFlags & 0xa0L;
    // A null item gives a null uri, which is still passed to loadImage whenever 0xa0 is set.
    Uri uri = imageDirty != 0 && item != null ? item.getUri() : null;
    long visibleDirty = dirtyFlags & 0xc0L;
    String countText = (dirtyFlags & 0x200L) != 0 ? String.valueOf(selectedCount) : null;
    long subtitleDirty = dirtyFlags & 0x90L;
    // Example: selectedCount 3 gives subtitle text "3"; selectedCount 0 gives "" with the other
    // background. When 0x90 is clear the text stays null and is not applied.
    String subtitleTxt = subtitleDirty != 0 ? (!hasSelection ? "" : countText) : null;

    if (imageDirty != 0) {
      DataBindingAdapter.loadImage(this.image, uri);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      TextViewBindingAdapter.setText(this.countView, label);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      this.countView.setVisibility(
          DataBindingconversionKt.convertBooleanToVisibility(labelVisible));
    }
    if ((dirtyFlags & 0x82L) != 0) {
      this.frame.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(isMulti));
    }
    if ((dirtyFlags & 0x81L) != 0) {
      // The divider shows when disabled is true, and root1 is clickable only when disabled is
      // false.
      this.divider.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(disabled));
      this.root1.setClickable(clickable);
    }
    if (subtitleDirty != 0) {
      this.subtitleView.setBackground(countBackground);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleTxt);
    }
    if (visibleDirty != 0) {
      this.root1.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(visible));
    }
  }
}

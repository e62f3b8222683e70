/*
 * Abstract binding for an image row with title and subtitle texts. It stores the three views and
 * passes 0 local observable fields, so changes to the plain state fields reach the views only
 * through a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.model.MediaItem;

/**
 * selected, title and item are plain fields. The subclass reads them only when executeBindings
 * runs.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView titleView;

  public final TextView subtitleView;

  public boolean selected;

  public String title;

  public MediaItem item;

  public ImageTextBinding(DataBindingComponent bindingComponent, View root,
      ImageView image, TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

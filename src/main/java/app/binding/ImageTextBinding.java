package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.model.MediaItem;

/**
 * selected, title and item are plain fields. The subclass reads them only when c runs.
 */
public abstract class ImageTextBinding extends I2.f_2 {
  public final ImageView image;

  public final TextView titleView;

  public final TextView subtitleView;

  public boolean selected;

  public String title;

  public MediaItem item;

  public ImageTextBinding(I2.b_2 bindingComponent, View root,
      ImageView image, TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

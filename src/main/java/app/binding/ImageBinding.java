package app.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends I2.f_2 {
  public final ImageView image;

  public ImageBinding(I2.b_2 bindingComponent, View root,
      ImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}

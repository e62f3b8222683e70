package app.binding;

import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * Abstract holder for one gesture image view, with no bindable variables.
 */
public abstract class GestureImageBinding extends I2.f_2 {
  public final GestureImageView image;

  public GestureImageBinding(I2.b_2 bindingComponent, View root,
      GestureImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}

package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public abstract class TwoImageBinding extends I2.f_2 {
  /**
   * Mutable. The subclass binds it only to secondaryImage.
   */
  public Uri imageUri;

  /**
   * Not touched by the binding update in the subclass.
   */
  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public TwoImageBinding(I2.b_2 bindingComponent, View root,
      ImageView primaryImage, ImageView secondaryImage) {
    super(bindingComponent, root, 0);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }
}

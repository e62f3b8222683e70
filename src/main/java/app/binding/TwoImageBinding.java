/*
 * Abstract binding holding a primary and a secondary ImageView plus a plain imageUri field; with 0
 * local observable fields, a new imageUri shows only after a rebind.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
  public Uri imageUri;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public TwoImageBinding(DataBindingComponent bindingComponent, View root,
      ImageView primaryImage, ImageView secondaryImage) {
    super(bindingComponent, root, 0);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }
}

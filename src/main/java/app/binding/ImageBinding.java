/*
 * Abstract binding that holds one ImageView and passes 0 local observable fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView image;

  public ImageBinding(DataBindingComponent bindingComponent, View root,
      ImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}

/*
 * Abstract binding that holds one GestureImageView and registers no local observable fields, as
 * the 0 passed to ViewDataBinding shows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class GestureImageBinding extends ViewDataBinding {
  public final GestureImageView image;

  public GestureImageBinding(DataBindingComponent bindingComponent, View root,
      GestureImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}

package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two text views, with no bindable variables.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView textOne;

  public final TextView textTwo;

  public TwoTextBinding(DataBindingComponent bindingComponent, View root,
      TextView textOne, TextView textTwo) {
    super(bindingComponent, root, 0);
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}

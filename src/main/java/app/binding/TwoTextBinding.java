package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract holder for two text views, with no bindable variables.
 */
public abstract class TwoTextBinding extends I2.f_2 {
  public final TextView textOne;

  public final TextView textTwo;

  public TwoTextBinding(I2.b_2 bindingComponent, View root,
      TextView textOne, TextView textTwo) {
    super(bindingComponent, root, 0);
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}

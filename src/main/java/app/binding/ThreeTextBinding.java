/*
 * Abstract binding holding title, subtitle and count TextViews with 0 local observable fields;
 * NO_FLAGS is assigned 0 in a static block, so it is not a compile-time constant and readers get
 * it at run time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  static {
    NO_FLAGS = 0;
  }

  public ThreeTextBinding(DataBindingComponent bindingComponent, View root,
      TextView titleView, TextView subtitleView, TextView countView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }
}

/*
 * Abstract binding holding a title TextView and two FrameLayouts, with 0 local observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextFramesBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block instead of at its declaration, so it is not a compile-time
   * constant.
   */
  public static final int NO_FLAGS;

  public final TextView titleView;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  static {
    NO_FLAGS = 0;
  }

  public TextFramesBinding(DataBindingComponent bindingComponent, View root,
      TextView titleView, FrameLayout leftFrame, FrameLayout rightFrame) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }
}

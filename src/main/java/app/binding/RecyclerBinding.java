/*
 * Abstract binding for a scrollable list screen. It holds the fast scroller, a nested header
 * binding, two RecyclerViews and an empty-state frame, plus selectionMode and a raw items list as
 * plain fields. It passes 1 local observable field to ViewDataBinding, a slot its subclass can
 * register.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.base.FastScroller;
import ui.options.SelectionMode;

import java.util.ArrayList;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final FastScroller scroller;

  public final TwoTextBinding header;

  public final RecyclerView recycler;

  public final RecyclerView thumbRecycler;

  public final FrameLayout empty;

  public SelectionMode selectionMode;

  public ArrayList items;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root,
      FastScroller scroller, TwoTextBinding header, RecyclerView recycler,
      RecyclerView thumbRecycler, FrameLayout empty) {
    super(bindingComponent, root, 1);
    this.scroller = scroller;
    this.header = header;
    this.recycler = recycler;
    this.thumbRecycler = thumbRecycler;
    this.empty = empty;
  }
}

/*
 * Abstract data binding for a drawer screen that holds the final views and nested bindings a
 * subclass passes in. It also holds plain public state fields such as isLoading, sortMode, query
 * and item. Only setIsLoading is declared as an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaItem;
import ui.options.Placement;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final DrawerLayout drawer;

  public final RecyclerBinding contentBinding;

  public final ToolbarBinding navBinding;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final Toolbar toolbar;

  public final ConstraintLayout container;

  public final PanelBinding panelOne;

  public final PanelBinding panelTwo;

  public final LinearLayout bottomBar;

  public final FrameLayout frame;

  public boolean isLoading;

  public boolean isEmpty;

  public Placement sortMode;

  public String errorMessage;

  public Integer minCount;

  public Integer maxCount;

  public String query;

  public boolean isChecked;

  public MediaItem item;

  public DrawerLayoutBinding(DataBindingComponent bindingComponent, View root,
      DrawerLayout drawer, RecyclerBinding contentBinding, ToolbarBinding navBinding,
      RecyclerView recyclerOne, RecyclerView recyclerTwo, Toolbar toolbar,
      ConstraintLayout container, PanelBinding panelOne, PanelBinding panelTwo,
      LinearLayout bottomBar, FrameLayout frame) {
    // The third argument is the local observable field count given to ViewDataBinding, so this
    // binding has 4 slots its subclass can register.
    super(bindingComponent, root, 4);
    this.drawer = drawer;
    this.contentBinding = contentBinding;
    this.navBinding = navBinding;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.toolbar = toolbar;
    this.container = container;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.bottomBar = bottomBar;
    this.frame = frame;
  }

  /**
   * Abstract, so each subclass decides how isLoading is stored and rebound; the other state fields
   * have no setter here.
   */
  public abstract void setIsLoading(boolean isLoading);
}

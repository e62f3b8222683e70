/*
 * Host that supplies a FontLoader, width measurement for each node and font lookup for each node.
 */
package app.compose.util;

import app.filter.FilterPredicate;
import app.layout.LayoutNode;
import app.resource.FontLoader;

public interface LayoutHost {
  FontLoader getFontLoader();
  long measureWidth(LayoutNode node);
  FilterPredicate resolveFont(LayoutNode node);
}

/*
 * Work run against a LayoutHost that may suspend through the given continuation.
 */
package app.compose.util;

import app.coroutine.ContinuationImpl;

public interface Suspendable {
  Object execute(LayoutHost host, ContinuationImpl continuation);
}

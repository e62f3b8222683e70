/*
 * Makes close() a lifecycle callback that runs on ON_DESTROY once registered as an observer; the
 * override drops Closeable's IOException, so callers need no try block.
 */
package detector;

import api.ModuleApi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, ModuleApi {
   @Override
   @OnLifecycleEvent(
      Lifecycle.Event.ON_DESTROY
   )
   void close();
}

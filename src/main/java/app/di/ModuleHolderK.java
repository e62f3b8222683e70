/*
 * Wraps the SwitchingProvider2 it receives, exposing it unchanged as the final component field.
 */
package app.di;

public final class ModuleHolderK {
   public final SwitchingProvider2 component;

   public ModuleHolderK(SwitchingProvider2 component) {
      this.component = component;
   }
}

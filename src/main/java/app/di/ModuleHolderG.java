/*
 * Keeps the SwitchingProvider2 it is constructed with in its public final component field.
 */
package app.di;

public final class ModuleHolderG {
   public final SwitchingProvider2 component;

   public ModuleHolderG(SwitchingProvider2 component) {
      this.component = component;
   }
}

/*
 * Carries one SwitchingProvider2, set once in the constructor and read through component.
 */
package app.di;

public final class ModuleHolderI {
   public final SwitchingProvider2 component;

   public ModuleHolderI(SwitchingProvider2 component) {
      this.component = component;
   }
}

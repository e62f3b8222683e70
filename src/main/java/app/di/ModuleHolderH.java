/*
 * Stores the given SwitchingProvider2 as its only state, exposed as component.
 */
package app.di;

public final class ModuleHolderH {
   public final SwitchingProvider2 component;

   public ModuleHolderH(SwitchingProvider2 component) {
      this.component = component;
   }
}

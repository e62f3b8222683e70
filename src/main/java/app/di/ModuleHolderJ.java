package app.di;

/**
 * Holds the SwitchingProvider2 passed in and adds no behaviour.
 */
public final class ModuleHolderJ {
   public final SwitchingProvider2 component;

   public ModuleHolderJ(SwitchingProvider2 component) {
      this.component = component;
   }
}

package app.di;

import app.authentication.AuthenticationEntryPoint;
import app.zennevik.ZenneVikEntryPoint;
import app.user.UserEntryPoint;
import app.user.viewmodel.UserViewModelEntryPoint;
import checks.SizeChecks;
import collections.MapBuilder;
import entrypoints.ViewModelComponentEntryPoint;
import entrypoints.ViewModelFactoryEntryPoint;
import inject.Injectable;
import maps.FlagMap;
import providers.KeyFlags;

/**
 * One object serving several entry-point interfaces over the given activity and application
 * components.
 */
public final class FeatureFlagsFactory implements AuthenticationEntryPoint, UserEntryPoint, UserViewModelEntryPoint, ZenneVikEntryPoint, ViewModelFactoryEntryPoint, ViewModelComponentEntryPoint, Injectable {
   public final ActivityComponent appComponent;
   public final ApplicationComponent parentComponent;

   public FeatureFlagsFactory(ActivityComponent appComponent, ApplicationComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   /**
    * Every listed key maps to TRUE; keys not listed are absent from the map.
    */
   public final KeyFlags createFlagsProvider() {
      // 37 matches the number of put calls below; change both together when adding or removing
      // keys.
      SizeChecks.checkNonNegative(37, "expectedSize");
      MapBuilder builder = new MapBuilder(37);
      Boolean enabled = Boolean.TRUE;
      builder.put("pa.c", enabled);
      builder.put("ua.e", enabled);
      builder.put("Ha.w", enabled);
      builder.put("Ma.g", enabled);
      builder.put("pa.z", enabled);
      builder.put("Pa.i", enabled);
      builder.put("Sa.r", enabled);
      builder.put("Za.o", enabled);
      builder.put("eb.e", enabled);
      builder.put("pb.n", enabled);
      builder.put("fe.r", enabled);
      builder.put("tb.d", enabled);
      builder.put("wb.a", enabled);
      builder.put("fc.l", enabled);
      builder.put("Bc.g", enabled);
      builder.put("Ec.p", enabled);
      builder.put("Ec.x", enabled);
      builder.put("cd.f", enabled);
      builder.put("pd.i", enabled);
      builder.put("Ed.i", enabled);
      builder.put("Lh.j", enabled);
      builder.put("ue.g", enabled);
      builder.put("Be.f", enabled);
      builder.put("Ue.f", enabled);
      builder.put("hf.j", enabled);
      builder.put("qf.G", enabled);
      builder.put("mf.g", enabled);
      builder.put("Hf.i", enabled);
      builder.put("Rf.q", enabled);
      builder.put("Wf.d", enabled);
      builder.put("Sg.j", enabled);
      builder.put("ih.m", enabled);
      builder.put("xh.b", enabled);
      builder.put("Bh.g", enabled);
      builder.put("ai.C", enabled);
      builder.put("fi.m", enabled);
      builder.put("oi.i", enabled);
      // build runs only after every put, so the returned KeyFlags sees all 37 keys.
      FlagMap flags = builder.build();
      return new KeyFlags(flags);
   }
}

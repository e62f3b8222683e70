/*
 * Snapshots every argument of one d_2.f call so the call can be repeated later with only the
 * composer supplied. invoke reads the stored fields, adjusts the two changed masks and forwards
 * everything in the original order. The fields are final and set once in the constructor, so each
 * replay uses the same values.
 */
package app.compose5;

import app.functions.Callback2;
import app.functions.NoArgAction;

import app.compose.runtime.ComposerHandle;
import app.compose.runtime.ComposerUtils;

import app.compose.ui.Modifier2;

import app.compose.material.SheetModifierState;

import app.lang.UnitResult;

public final class ParamsContentLambda implements Callback2 {
   public final int changed;
   public final int changed1;
   public final int defaults;
   public final long elevation;
   public final boolean enabled;
   public final SheetModifierState shape;
   public final long tonalElevation;
   public final float weight;
   public final Modifier2 sheetModifier;
   public final long endValue;
   public final long topEnd;
   public final long topStart;
   public final NoArgAction onDismissRequest;
   public final int variant;

   public ParamsContentLambda(int variant, Modifier2 sheetModifier, float weight, long topStart, long topEnd, long elevation, SheetModifierState shape, boolean enabled, long tonalElevation, long endValue, NoArgAction onDismissRequest, int changed, int changed1, int defaults) {
      this.variant = variant;
      this.sheetModifier = sheetModifier;
      this.weight = weight;
      this.topStart = topStart;
      this.topEnd = topEnd;
      this.elevation = elevation;
      this.shape = shape;
      this.enabled = enabled;
      this.tonalElevation = tonalElevation;
      this.endValue = endValue;
      this.onDismissRequest = onDismissRequest;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle)composerArg;
      ((Integer)changedArg).intValue();
      // Only the first mask gets bit 0 forced on before updateChangedFlags, so changed 8 becomes
      // 9. changed1 goes through updateChangedFlags as is, and defaults is not touched.
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = ComposerUtils.updateChangedFlags(this.changed1);
      // Here variant is not switched on; it is forwarded as the first argument of the call.
      com.bumptech.glide.d_2.f(this.variant, this.sheetModifier, this.weight, this.topStart, this.topEnd, this.elevation, this.shape, this.enabled, this.tonalElevation, this.endValue, this.onDismissRequest, composer, updatedChanged, updatedChanged1, this.defaults);
      return UnitResult.INSTANCE;
   }
}

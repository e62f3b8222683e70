/*
 * Captures one MemberCards.MemberCard call and replays it when invoked with a Composer and an
 * Integer. The int field named modifier, not config, supplies the changed bits.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.meeting5.MeetingInfo;

import app.ui.MemberCards;

import kotlin.Unit;

public final class ContentComposable implements Function2 {
   public final boolean enabled;
   public final int style;
   public final int modifier;
   public final int count;
   public final boolean flag;
    public final MeetingInfo item;
    public final Modifier config;

   public ContentComposable(MeetingInfo item, Modifier config, boolean enabled, int style, boolean flag, int modifier, int count) {
      this.item = item;
      this.config = config;
      this.enabled = enabled;
      this.style = style;
      this.flag = flag;
      this.modifier = modifier;
      this.count = count;
   }

   @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();

        // modifier | 1 sets the low bit, so for example 4 becomes 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(modifier | 1);
       // count goes after the changed flags, as the last argument.
       MemberCards.MemberCard(this.item, config, enabled, style, flag, composer, flags, count);
        return Unit.INSTANCE;
    }

}

package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;

import V0.t_2;

import app.meeting5.MeetingInfo;

import app.ui.MemberCards;

import wj.B_2;

public final class ContentComposable implements p_2 {
   public final boolean enabled;
   public final int style;
   public final int modifier;
   public final int count;
   public final boolean flag;
    public final MeetingInfo item;
    public final t_2 config;

   /**
    * count is passed last to MemberCard, after composer and the flags, not in constructor order.
    */
   public ContentComposable(MeetingInfo item, t_2 config, boolean enabled, int style, boolean flag, int modifier, int count) {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj1).getClass();

        // Only modifier has its low bit set. For example, 4 becomes 5, and that result is passed
        // as MemberCard's flags.
        int flags = J0.b_2.C(modifier | 1);
       MemberCards.MemberCard(this.item, config, enabled, style, flag, composer, flags, count);
        return B_2.a;
    }

}

package app.ui.compose;

import app.agenda.ui.ComposableContent;
import app.favourites.BaseMviActivity;
import app.locale.ScopeOwner;

import J0.l0_2;
import J0.o_2;
import J0.t_2;
import J0.z0_2;

import R0.k;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import d.B_2;
import d.C_2;
import d.m_2;

import app.compose2.f_2;

import state.LinkedMapHolder;

public abstract class ComposeActivity extends BaseMviActivity {
    public static final int $stable = 0;
    public final k contentSlot = new k(25);
    public final LinkedMapHolder stateSlot = new LinkedMapHolder(17);

    public abstract void renderFallback(o_2 composer, int flags);

    public abstract void renderSlot(String keyStr, ScopeOwner keyHolder, o_2 composer, int flags);

    public abstract void renderState(o_2 composer, int flags);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same bar mode goes to both styles, so both system bars share one configuration.
        B_2 barMode = B_2.Z;
        C_2 barStyle = new C_2(-1, -1, 1, barMode);
        // Called before super.onCreate so the bar setup exists before the activity is created.
        m_2.a(this, new C_2(-1, -1, 1, barMode), barStyle);
        super.onCreate(savedInstanceState);
        // Draw behind a transparent status bar with dark status bar icons
        Window window = getWindow();
        // The translucent flag would override the status bar color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; without it setStatusBarColor has
        // no effect.
        window.addFlags(Integer.MIN_VALUE);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(0);
        ComposableContent content = new ComposableContent(this, 2);
        f_2.a(this, new R0.c_2(2130330584, content, true));
    }

    @Override
    public final k getNavController() {
        return contentSlot;
    }

    @Override
    public final LinkedMapHolder getViewBinding() {
        return stateSlot;
    }

    public final void renderWithSlot(o_2 composer, int flags) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.Y(350217004);
        // ORing in 4 or 2 sets bit 2 or bit 1. For flags=0 this gives dirty=4 or dirty=2.
        int dirty = (composerImpl.h(this) ? 4 : 2) | flags;
        // i is 2 only when bit 1 is set and bit 0 is clear. With flags=0, dirty=2 gives i=2 and
        // dirty=4 gives i=0, so rendering goes ahead.
        int i = dirty & 3;
        if (i == 2 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            k nc = contentSlot;
            if (((Boolean) ((l0_2) continuations.X).getValue()).booleanValue()) {
                // Shifting left by 6 and masking with 0x380 moves bits 1-3 into bits 7-9. For
                // example, dirty=4 gives 0x100.
                renderSlot((String) continuations.Y, (ScopeOwner) continuations.Z, composerImpl, dirty << 6 & 0x380);
            }
        }
        z0_2 scopeRs = composerImpl.r();
        if (scopeRs != null) {
            // classId 1 must match the renderWithSlot branch of ComposeContentLambda. The caller's
            // flags are stored, not dirty.
            scopeRs.d = new ComposeContentLambda(this, flags, 1);
        }
    }

    public final void renderWithState(o_2 composer, int flags) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.Y(1678086604);
        int dirty = (composerImpl.h(this) ? 4 : 2) | flags;
        int i = dirty & 3;
        if (i == 2 && composerImpl.z()) {
            composerImpl.Q();
        } else if (((Boolean) ((l0_2) stateSlot.state).getValue()).booleanValue()) {
            // Masking with 14 keeps only bits 1-3, so dirty=6 passes 6 and dirty=7 also passes 6.
            renderState(composerImpl, dirty & 14);
        }
        z0_2 scopeRs = composerImpl.r();
        if (scopeRs != null) {
            // classId 0 must match the renderWithState branch of ComposeContentLambda.
            scopeRs.d = new ComposeContentLambda(this, flags, 0);
        }
    }
}

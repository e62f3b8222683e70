/*
 * Configures an edge-to-edge window and installs ActivityThemeContent as the activity's Compose
 * content. Two holders created with each instance back the overridden getters. The two render
 * methods read those holders' observable values to decide whether to draw renderSlot or
 * renderState. Each render method runs as a restartable group that registers a
 * ComposeContentLambda, so the runtime can call it again.
 */
package app.ui.compose;

import app.agenda.ui.ActivityThemeContent;
import app.message.MessageStyle;
import app.ui.LoadingHolder;
import app.ui.MessageHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

/**
 * renderFallback, renderSlot and renderState are declared composable in ComposeSlots; this class
 * calls them in their compiled form (composer, flags).
 */
public abstract class ComposeActivity extends ComposeSlots {
    public static final int $stable = 0;
    public final MessageHost contentSlot = new MessageHost();
    public final LoadingHolder stateSlot = new LoadingHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SystemBarStyle barStyle = SystemBarStyle.light(-1, -1);
        EdgeToEdge.enable(this, SystemBarStyle.light(-1, -1), barStyle);
        // EdgeToEdge.enable runs before super.onCreate, and the manual window changes below run
        // after both, so any setting they share with enable ends up as set here.
        super.onCreate(savedInstanceState);
        // Draw behind a transparent status bar with dark status bar icons
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(0);
        ActivityThemeContent content = new ActivityThemeContent(this);
        // The composable lambda uses a fixed group key and is tracked; null as the parent
        // composition makes it the root content.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2130330584, true, content));
    }

    @Override
    public final MessageHost getNavController() {
        return contentSlot;
    }

    @Override
    public final LoadingHolder getViewBinding() {
        return stateSlot;
    }

    public final void renderWithSlot(Composer composer, int flags) {
        Composer composerImpl = composer.startRestartGroup(350217004);
        // With flags 0 and the same instance, dirty is 2, dirty & 3 is 2, and the group may be
        // skipped. A changed instance gives 4, whose low two bits are 0, so the body runs.
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | flags;
        int i = dirty & 3;
        if (i == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MessageHost nc = contentSlot;
            // Nothing is drawn while the visible value is false; message and style are read only
            // when it is true.
            if (nc.getVisible().getValue().booleanValue()) {
                // The shift moves the receiver bits into the 0x380 field of renderSlot's flags:
                // dirty 4 gives 256 and dirty 2 gives 128.
                renderSlot(nc.getMessage().getValue(), (MessageStyle) nc.getStyle().getValue(), composerImpl, dirty << 6 & 0x380);
            }
        }
        // endRestartGroup yields null when the group needs no restart scope; otherwise the lambda
        // with classId 1 calls renderWithSlot again.
        ScopeUpdateScope scopeRs = composerImpl.endRestartGroup();
        if (scopeRs != null) {
            scopeRs.updateScope(new ComposeContentLambda(this, flags, 1));
        }
    }

    public final void renderWithState(Composer composer, int flags) {
        Composer composerImpl = composer.startRestartGroup(1678086604);
        int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | flags;
        int i = dirty & 3;
        if (i == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (stateSlot.getLoading().getValue().booleanValue()) {
            // dirty & 14 keeps bits 1 to 3 and drops bit 0, so dirty 5 reaches renderState as 4.
            renderState(composerImpl, dirty & 14);
        }
        ScopeUpdateScope scopeRs = composerImpl.endRestartGroup();
        if (scopeRs != null) {
            scopeRs.updateScope(new ComposeContentLambda(this, flags, 0));
        }
    }
}

/*
 * Supplies either a color or a composable lambda for a placeholder, chosen by mode. The second
 * constructor takes mode from its caller for the two color cases. Those cases compare the index of
 * the item centred in a snapper layout with threshold. The first constructor always sets mode 2,
 * which reaches the default branch, and that branch builds content only when threshold is 7.
 */
package app.ui.placeholder;

import app.agenda.ui.ContentLambda;
import app.chat.spacing.Alignment;
import app.functions.NoArgAction;
import app.meeting5.MeetingInfo;

import graphics.ColorValue;

import runtime.ComposeState;
import runtime.MutableState;

import lambdas.ComposableLambda;

import ui.snapper.SnapperLayoutItemInfo;
import ui.snapper.SnapperLayoutState;

public final class ShimmerColorProvider implements NoArgAction {
    public final int mode;
    public final int threshold;
    public final Object source;
    public final Object settings;


    /**
     * Fixes mode at 2, so instances built here only ever take the default branch of invoke.
     */
    public ShimmerColorProvider(int threshold, ComposeState snapperState, MutableState composition) {
        this.mode = 2;
        this.threshold = threshold;
        this.source = snapperState;
        this.settings = composition;
    }

    public ShimmerColorProvider(SnapperLayoutState snapperState, int threshold, MeetingInfo meetingInfo, int mode) {
        this.mode = mode;
        this.source = snapperState;
        this.threshold = threshold;
        this.settings = meetingInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                SnapperLayoutItemInfo layoutItem = (SnapperLayoutItemInfo) ((SnapperLayoutState) this.source).centerOffset.getValue();
                // A null centre item counts as index 0, so with threshold 0 an empty layout gets
                // the full color.
                long index = layoutItem != null ? layoutItem.lazyListItem.index : 0;
                // Full BASE when the centred index equals threshold or shimmer is shown, otherwise
                // BASE at 0.6 alpha; for example, threshold 3, centred item 5 and no shimmer give
                // the dimmed color.
                long value = index != this.threshold && !((MeetingInfo) settings).getShowShimmer() ? ColorValue.withAlpha(ColorValue.BASE, 0.6f, 14) : ColorValue.BASE;

                return new ColorValue(value);
            }
            case 1: {
                SnapperLayoutItemInfo snapperLayoutItem = (SnapperLayoutItemInfo) ((SnapperLayoutState) source).centerOffset.getValue();
                long index = snapperLayoutItem != null ? snapperLayoutItem.lazyListItem.index : 0;
                long value;

                // Same test as mode 0 but based on Alignment.highlightColor; with threshold 2 and
                // centred item 2 the full highlight is returned.
                if (index == threshold || ((MeetingInfo) settings).getShowShimmer()) {
                    value = Alignment.highlightColor;
                } else {
                    value = ColorValue.withAlpha(Alignment.highlightColor, 0.6f, 14);
                }
                return new ColorValue(value);
            }
            default: {
                ComposableLambda lambda = null;
                // Any other threshold returns null, so callers must handle a missing lambda.
                if (this.threshold == 7) {
                    ContentLambda contentLambda = new ContentLambda(10, (ComposeState) this.source, (MutableState) this.settings);
                    lambda = new ComposableLambda(1490987847, contentLambda, true);
                }
                return lambda;
            }
        }
    }
}

/*
 * Collects Rect values from a flow and turns each one into a SetSpotlightData event for the view
 * model. Each event pairs the Rect with the tooltip text, Tutorial anchor and showDivider flag
 * captured at construction.
 */
package app.canvas;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import app.spotlight.SetSpotlightData;

import androidx.compose.ui.geometry.Rect;

import tutorial.SpotlightData;
import tutorial.Tutorial;

import kotlin.coroutines.Continuation;

public final class ModelCollector implements FlowCollector<Object> {
    public final EventSender viewModel;
    public final String tooltipText;
    public final Tutorial anchor;
    public final boolean showDivider;

    public ModelCollector(EventSender viewModel, String tooltipText, Tutorial anchor, boolean showDivider) {
        this.viewModel = viewModel;
        this.tooltipText = tooltipText;
        this.anchor = anchor;
        this.showDivider = showDivider;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Emitted values must be Rect (null until the target is placed), or the cast throws.
        Rect rect = (Rect) obj;
        viewModel.onEvent(
                new SetSpotlightData(
                        new SpotlightData(rect, tooltipText, anchor),
                        showDivider
                )
        );
        // emit completes without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}

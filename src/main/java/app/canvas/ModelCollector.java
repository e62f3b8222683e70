package app.canvas;

import Vj.j_2;

import app.spotlight.SetSpotlightData;

import b1.d_2;

import tutorial.SpotlightData;
import tutorial.Tutorial;

import wj.B_2;

import app.coroutines.context.c_2;

/**
 * Forwards each emitted rect to the view model as spotlight data, along with the fixed tooltip,
 * anchor and divider flag.
 */
public final class ModelCollector implements j_2 {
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
    public final Object a(Object obj, c_2 continuation) {
        // Emitted values must be d_2, or the cast throws.
        d_2 rect = (d_2) obj;
        // Every emission sends a new event, with no check for repeated rects.
        viewModel.send(
                new SetSpotlightData(
                        new SpotlightData(rect, tooltipText, anchor),
                        showDivider
                )
        );
        return B_2.a;
    }
}

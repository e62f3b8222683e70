/*
 * Reads from a SpotlightViewState on each invoke. Kind 0 returns its first spotlight, and any
 * other kind returns the size of the complete spotlight list as an Integer.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;

import app.spotlight.SpotlightViewState;

import tutorial.SpotlightData;
import tutorial.CustomTutorial;

import kotlin.collections.CollectionsKt;

public final class SizeOrDefaultFunction implements Function0 {
    public final int kind;
    public final SpotlightViewState source;

    public SizeOrDefaultFunction(SpotlightViewState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                SpotlightData first = (SpotlightData) CollectionsKt.getOrNull(source.getSpotlightList(), 0);
                SpotlightData data = first;
                // An empty spotlight list yields a placeholder SpotlightData built with a null
                // first argument and a new CustomTutorial, so kind 0 never returns null.
                if (first == null) {
                    data = new SpotlightData(null, "", new CustomTutorial());
                }
                return data;
            }
            default: {
                return source.getCompleteSpotlightList().size();
            }
        }
    }
}

/*
 * Declares a yes-or-no test on E0_2 candidates, with a shared PresetFilter built from 2 as its
 * default.
 */
package app.spec;

import H.E0_2;

import app.ui.compose2.PresetFilter;

public interface LayoutFilter {
    public static final PresetFilter DEFAULT_FILTER = new PresetFilter(2);
    public boolean accepts(E0_2 candidate);
}

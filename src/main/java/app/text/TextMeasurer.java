/*
 * Builds packed constraints whose computed dimension follows a line count. On first use it lays
 * out the one-line and two-line sample texts. It caches the one-line result as base and the
 * difference between the two as the per-line step. Later calls reuse these cached values and clamp
 * base plus (lines − 1) × step to the limits in the given constraints.
 */
package app.text;

import F1.G_2;
import F1.P_2;

import S1.a_2;
import S1.b_2;
import S1.d_2;

public final class TextMeasurer {
    public static TextMeasurer cached;
    public final S1.m_2 layoutDirection;
    public final P_2 fontFamilyResolver;
    public final d_2 density;
    public final J1.i_2 fontLoader;
    public final P_2 resolvedFontFamily;
    public float baseWidth;
    public float perLineWidth;

    public TextMeasurer(S1.m_2 layoutDirection, P_2 fontFamilyResolver, d_2 density, J1.i_2 fontLoader) {
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.fontLoader = fontLoader;
        this.resolvedFontFamily = G_2.h(fontFamilyResolver, layoutDirection);
        // NaN means not yet measured; both fields are set together inside measureLine.
        perLineWidth = Float.NaN;
        baseWidth = Float.NaN;
    }

    public final long measureLine(int lineCount, long maxWidth) {
        float perLine;
        float base;
        int width;

        base = baseWidth;
        perLine = perLineWidth;

        // the one- and two-line sample sizes are measured once and cached
        if (Float.isNaN(base) || Float.isNaN(perLine)) {
            String sampleText = TextMeasureSamples.SAMPLE_TEXT;
            long constraints = b_2.b(0, 0, 15);
            base = G_2.a(
                    sampleText,
                    resolvedFontFamily,
                    constraints,
                    density,
                    fontLoader,
                    null,
                    1,
                    96
            ).b();

            String multi = TextMeasureSamples.SAMPLE_TEXT_MULTILINE;
            long c2 = b_2.b(0, 0, 15);
            float multiHeight = G_2.a(
                    multi,
                    resolvedFontFamily,
                    c2,
                    density,
                    fontLoader,
                    null,
                    2,
                    96
            ).b();
            // The step is the two-line result minus the one-line result, so it counts only what
            // each extra line adds.
            perLine = multiHeight - base;

            baseWidth = base;
            perLineWidth = perLine;
        }

        // One line skips the measured size entirely and takes the value straight from the incoming
        // constraints.
        if (lineCount == 1) {
            width = a_2.i(maxWidth);
        } else {
            // Example: base 20, step 18 and lineCount 3 give 20 + 36 = 56, which is then capped at
            // a_2.g(maxWidth). lineCount 0 gives 20 − 18 = 2, and a negative rounded result is
            // floored at 0.
            float scaled = (float) (lineCount - 1) * perLine;
            float raw = base + scaled;
            int rounded = Math.round(raw);
            width = rounded >= 0 ? rounded : 0;
            int maxClamp = a_2.g(maxWidth);
            if (width > maxClamp) {
                width = maxClamp;
            }
        }

        int minWidth = a_2.g(maxWidth);
        int minHeight = a_2.j(maxWidth);
        int maxHeight = a_2.h(maxWidth);

        // The computed size goes into the third argument; the other three are copied from the
        // incoming constraints.
        return b_2.a(minHeight, maxHeight, width, minWidth);
    }
}

/*
 * Provides one-line and two-line sample strings; the two-line one repeats SAMPLE_TEXT around a
 * newline.
 */
package app.text;

public abstract class TextMeasureSamples {
    public static final String SAMPLE_TEXT = Qj.l.l(10, "H");
    public static final String SAMPLE_TEXT_MULTILINE = SAMPLE_TEXT + "\n" + SAMPLE_TEXT;
}

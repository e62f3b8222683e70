package app.text;

/**
 * The toString helper of the small Java value classes: prefix, value, suffix.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

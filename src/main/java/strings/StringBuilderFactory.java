package strings;

/**
 * The toString helper of the agenda's Java event classes: prefix, value, suffix.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

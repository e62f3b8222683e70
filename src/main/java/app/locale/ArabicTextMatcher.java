/*
 * Holds two caller-supplied patterns, a length limit and a fixed pattern for runs of Arabic
 * characters and whitespace, then installs a validator bound to itself.
 */
package app.locale;

import regex.RegexPattern;

public final class ArabicTextMatcher extends LazyHolder {
    public final RegexPattern arabicPattern = new RegexPattern("[\\p{Arabic}\\s]+");
    public final RegexPattern first;
    public final RegexPattern second;
    public final int maxLength;

    public ArabicTextMatcher(RegexPattern regexPattern, RegexPattern regexPattern2, int i) {
        this.first = regexPattern;
        this.second = regexPattern2;
        this.maxLength = i;
        // Replaces the default holder that the base constructor sets first, so validation goes
        // through this validator.
        this.holder = new PasswordFieldValidator(this, 0);
    }
}

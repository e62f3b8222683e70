/*
 * Lists the supported languages, pairing each with a locale code and the string resource id of its
 * display name.
 */
package app.locale;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;
import com.selderia.techne_summit.R;

public enum Language {
    ENGLISH("en", R.string.english),
    ARABIC("ar", R.string.arabic);

    private final String code;
    private final int stringResName;
    /**
     * Built once from values(), so entries keep declaration order: ENGLISH first, then ARABIC.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(Language.values());

    private Language(String str, int i) {
        this.code = str;
        this.stringResName = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getStringResName() {
        return this.stringResName;
    }
}

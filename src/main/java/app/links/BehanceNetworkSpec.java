/*
 * Fixed settings for Behance links, held in one shared INSTANCE whose values go unchanged to
 * SocialNetworkSpec. Equality ignores all fields, so every BehanceNetworkSpec equals every other.
 */
package app.links;

import kotlin.text.Regex;

public final class BehanceNetworkSpec extends SocialNetworkSpec {
    public static final BehanceNetworkSpec INSTANCE = new BehanceNetworkSpec(
            2131820611,
            2131820612,
            2131165434,
            2131820798,
            new Regex(
                    "^(?:https?:\\/\\/)?(?:www\\.)?" +
                            "behance\\.net" +
                            "\\/([a-zA-Z0-9_-]{1,})"
            ),
            new Regex("([A-Za-z0-9-_]{1,})"),
            "behance.net/"
    );

    public BehanceNetworkSpec (
            int titleRes,
            int subtitleRes,
            int iconRes,
            int colorRes,
            Regex urlPattern,
            Regex handlePattern,
            String domain
    ) {
        super(titleRes, subtitleRes, iconRes, colorRes, urlPattern, handlePattern, domain);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BehanceNetworkSpec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -52408649;
    }

    @Override
    public String toString() {
        return "Behance";
    }
}

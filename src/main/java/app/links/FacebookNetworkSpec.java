/*
 * Fixed settings for Facebook links, held in one shared INSTANCE whose values go unchanged to
 * SocialNetworkSpec. Equality ignores all fields, so every FacebookNetworkSpec equals every other.
 */
package app.links;

import kotlin.text.Regex;

public final class FacebookNetworkSpec extends SocialNetworkSpec {
    public static final FacebookNetworkSpec INSTANCE = new FacebookNetworkSpec(
            2131820742,
            2131820743,
            2131165475,
            2131820800,
            new Regex(
                    "^(?:https?:\\/\\/)?(?:www\\.)?" +
                    "facebook\\.com" +
                    "\\/([a-zA-Z0-9_-]{1,})"
            ),
            new Regex("([A-Za-z0-9-_]{1,})"),
            "facebook.com/"
    );

    public FacebookNetworkSpec (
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
        if (!(other instanceof FacebookNetworkSpec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1656761283;
    }

    @Override
    public String toString() {
        return "Facebook";
    }
}

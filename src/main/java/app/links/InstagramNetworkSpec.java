/*
 * Fixed settings for Instagram links, held in one shared INSTANCE whose values go unchanged to
 * SocialNetworkSpec. Equality ignores all fields, so every InstagramNetworkSpec equals every
 * other.
 */
package app.links;

import kotlin.text.Regex;

public final class InstagramNetworkSpec extends SocialNetworkSpec {
    public static final InstagramNetworkSpec INSTANCE = new InstagramNetworkSpec(
            2131820789,
            2131820790,
            2131165486,
            2131820802,
            new Regex(
                    "^(?:https?:\\/\\/)?(?:www\\.)?" +
                    "instagram\\.com" +
                    "\\/([a-zA-Z0-9_-]{1,})"
            ),
            new Regex("([A-Za-z0-9-_]{1,})"),
            "instagram.com/"
    );

    public InstagramNetworkSpec (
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
        if (!(other instanceof InstagramNetworkSpec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1617729109;
    }

    @Override
    public String toString() {
        return "Instagram";
    }
}

/*
 * Fixed settings for LinkedIn links, held in one shared INSTANCE whose values go unchanged to
 * SocialNetworkSpec. Equality ignores all fields, so every LinkedInNetworkSpec equals every other.
 */
package app.links;

import kotlin.text.Regex;

public final class LinkedInNetworkSpec extends SocialNetworkSpec {
    /**
     * Unlike the other networks, the URL must contain an /in/ segment after linkedin.com. So
     * "linkedin.com/in/user-1" captures "user-1" while "linkedin.com/user-1" does not match, and
     * the domain prefix includes "in/" to match.
     */
    public static final LinkedInNetworkSpec INSTANCE = new LinkedInNetworkSpec(
            2131820821,
            2131820822,
            2131165493,
            2131820803,
            new Regex(
                    "^(?:https?:\\/\\/)?(?:www\\.)?" +
                            "linkedin\\.com" +
                            "\\/in\\/([a-zA-Z0-9_-]{1,})"
            ),
            new Regex("([A-Za-z0-9-_]{1,})"),
            "linkedin.com/in/"
    );

    public LinkedInNetworkSpec (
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
        if (!(other instanceof LinkedInNetworkSpec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1940644325;
    }

    @Override
    public String toString() {
        return "LinkedIn";
    }
}

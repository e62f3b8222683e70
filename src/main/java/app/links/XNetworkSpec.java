/*
 * Fixed settings for X links, held in one shared INSTANCE whose values go unchanged to
 * SocialNetworkSpec. Equality ignores all fields.
 */
package app.links;

import kotlin.text.Regex;

public final class XNetworkSpec extends SocialNetworkSpec {
    /**
     * The URL pattern accepts either twitter.com/ or x.com/. Group 1 holds the host with its slash
     * and group 2 holds the handle, so "x.com/user_1" gives "user_1" in group 2. The handle
     * pattern is anchored at the start and allows a leading @. The domain prefix is twitter.com/
     * for both hosts.
     */
    public static final XNetworkSpec INSTANCE = new XNetworkSpec(
            2131821267,
            2131821268,
            2131165555,
            2131820805,
            new Regex(
                    "^(?:https?:\\/\\/)?(?:www\\.)?" +
                            "(?:(twitter\\.com\\/|x\\.com\\/))" +
                            "([a-zA-Z0-9_-]{1,})"
            ),
            new Regex("(^(@)?[A-Za-z0-9-_]{1,})"),
            "twitter.com/"
    );

    public  XNetworkSpec (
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
        if (!(other instanceof XNetworkSpec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -225320421;
    }

    @Override
    public String toString() {
        return "X";
    }
}

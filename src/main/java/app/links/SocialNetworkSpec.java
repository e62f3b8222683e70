/*
 * Immutable description of one social network. It holds four int values for title, subtitle, icon
 * and color, a regex for full profile URLs, a regex for bare handles, and a domain prefix.
 * Subclasses only pass fixed values to this constructor and add no state of their own.
 */
package app.links;

import kotlin.text.Regex;

public abstract class SocialNetworkSpec {
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final int colorRes;
    public final Regex urlPattern;
    public final Regex handlePattern;
    public final String domain;

    public SocialNetworkSpec (
            int titleRes,
            int subtitleRes,
            int iconRes,
            int colorRes,
            Regex urlPattern,
            Regex handlePattern,
            String domain
    ) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.urlPattern = urlPattern;
        this.handlePattern = handlePattern;
        this.domain = domain;
    }
}

/*
 * Immutable holder for one offer's strings, its priority and an InstallIdProvider reference, all
 * set once by the constructor. Nothing is checked, so any reference field may be null and priority
 * may take any int value; callers must check before use.
 */
package app.offers;

import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

public final class OfferInfo {
    public final String title;
    public final String subtitle;
    public final String code;
    public final String description;
    public final InstallIdProvider provider;
    public final String imageUrl;
    public final String link;
    public final String label;
    public final int priority;

    public OfferInfo(
            String title,
            String subtitle,
            String code,
            String description,
            InstallIdProvider provider,
            String imageUrl,
            String link,
            String label,
            int priority
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.description = description;
        this.provider = provider;
        this.imageUrl = imageUrl;
        this.link = link;
        this.label = label;
        this.priority = priority;
    }
}

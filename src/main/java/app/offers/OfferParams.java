/*
 * Immutable holder for parsed offer values: an expiry timestamp, Crashlytics session and
 * feature-flag settings data, price, discount and count. The constructor stores them as given,
 * with no range or null checks.
 */
package app.offers;

import com.google.firebase.crashlytics.internal.settings.Settings;

public final class OfferParams {
    public final long expiresAt;
    public final Settings.SessionData status;
    public final Settings.FeatureFlagData kind;
    public final double price;
    public final double discount;
    public final int count;

    public OfferParams(long expiresAt, Settings.SessionData status, Settings.FeatureFlagData kind, double price, double discount, int count) {
        this.expiresAt = expiresAt;
        this.status = status;
        this.kind = kind;
        this.price = price;
        this.discount = discount;
        this.count = count;
    }
}

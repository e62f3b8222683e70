package app.offers;

import K4.i_2;

import S5.h;

/**
 * Immutable offer values; no field is validated, so any long, double or count is stored as passed.
 */
public final class OfferParams {
    public final long expiresAt;
    public final h status;
    public final i_2 kind;
    public final double price;
    public final double discount;
    public final int count;

    public OfferParams(long expiresAt, h status, i_2 kind, double price, double discount, int count) {
        this.expiresAt = expiresAt;
        this.status = status;
        this.kind = kind;
        this.price = price;
        this.discount = discount;
        this.count = count;
    }
}

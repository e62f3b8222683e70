/*
 * Wraps a single public raw-typed AtomicReference field that stays null until a caller assigns
 * one.
 */
package app.chat.model;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public AtomicReference pending;
}

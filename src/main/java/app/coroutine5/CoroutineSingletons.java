/*
 * Enum of three coroutine states whose entries list is built once from values() at class
 * initialization and then returned unchanged by getEntries.
 */
package app.coroutine5;

import Y5.p0_2;

import kotlin.enums.EnumEntries;

/**
 * States of Coroutine
 */
public enum CoroutineSingletons {

    /**
     * Coroutine is suspended
     */
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED;

    private static final EnumEntries entries = p0_2.c(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

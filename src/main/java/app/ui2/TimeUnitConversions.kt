/*
 * Packs a duration into one Long whose lowest bit tells the unit, holding nanoseconds when they
 * fit and clamped milliseconds otherwise.
 */
package app.ui2

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// Largest nanosecond count and largest millisecond count a raw duration value can hold
private const val MAX_NANOS = 4611686018426999999L
private const val MAX_MILLIS = 4611686018427387903L

/**
 * TimeUnit.convert truncates toward zero into a coarser unit and saturates at Long's bounds on
 * overflow.
 */
fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

fun convertDurationUnitOverflow(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

// Raw duration values keep the unit in the lowest bit: 1 for milliseconds, 0 for nanoseconds.
fun millisDurationValue(millis: Long): Long = (millis shl 1) + 1L

fun nanosDurationValue(nanos: Long): Long = nanos shl 1

/**
 * Units up to seconds skip the range check: an Int count of seconds in nanoseconds stays within
 * Long even after the shift, so 5 seconds becomes 10000000000.
 */
fun intDurationValue(value: Int, unit: DurationUnit): Long {
    if (unit <= DurationUnit.SECONDS) {
        return nanosDurationValue(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
    }
    return longDurationValue(value.toLong(), unit)
}

fun longDurationValue(value: Long, unit: DurationUnit): Long {
    val nanoseconds = DurationUnit.NANOSECONDS
    val maxNanosInUnit = convertDurationUnitOverflow(MAX_NANOS, nanoseconds, unit)
    // maxNanosInUnit is truncated, so any value passing this check converts to no more nanoseconds
    // than MAX_NANOS; Long.MAX_VALUE days fails it, saturates to Long.MAX_VALUE milliseconds and
    // is clamped to MAX_MILLIS.
    if (-maxNanosInUnit <= value && value <= maxNanosInUnit) {
        return nanosDurationValue(convertDurationUnitOverflow(value, unit, nanoseconds))
    }
    return millisDurationValue(
        convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS)
    )
}

/*
 * Scales a packed font size by an em multiplier. It throws if the multiplier is not in em or if
 * the font size itself is in em. Otherwise it multiplies the font size's value by the em value and
 * repacks the product with the font size's unit bits. A font size with no unit bits uses
 * DEFAULT_FONT_SIZE, packed from 14.
 */
package app.text;

import S1.o_2;

import app.ui2.TextUnitPacking;

public abstract class TextUnitUtils {
    public static final long DEFAULT_FONT_SIZE = TextUnitPacking.fromInt(14);

    public static final long convertEmToPx(long fontSize, long em) {
        // The multiplier is checked before the font size, so when both are wrong the multiplier
        // error is the one reported.
        if (!o_2.d(em)) {
            throw new IllegalArgumentException(
                    "The multiplier must be in em, but was " + o_2.e(em) + '.');
        } else if (o_2.d(fontSize)) {
            throw new IllegalStateException(
                    "Cannot convert Em to Px when style.fontSize is Em ("
                            + o_2.e(em)
                            + "). Please declare the style.fontSize with Sp units instead.");
        } else if ((fontSize & 1095216660480L) == 0L) {
            // font size without a unit falls back to the default size
            float emValue = o_2.c(em);
            long defaultSize = DEFAULT_FONT_SIZE;
            long baseMask = 1095216660480L;
            long basePacked = defaultSize & baseMask;
            TextUnitPacking.checkValue(defaultSize);
            long scaled = TextUnitPacking.pack(o_2.c(defaultSize) * emValue, basePacked);
            return scaled;
        } else {
            float emValue = o_2.c(em);
            long mask = 1095216660480L;
            long maskedFontSize = fontSize & mask;
            TextUnitPacking.checkValue(fontSize);
            // Example: a font size with value 16 and an em value of 1.5 give 24, packed with the
            // same unit bits as the font size.
            long scaled = TextUnitPacking.pack(o_2.c(fontSize) * emValue, maskedFontSize);
            return scaled;
        }
    }
}

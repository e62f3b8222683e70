/*
 * Each instance keeps two object slots and three ints captured at construction, and the
 * constructor used fixes classId. invoke casts its first argument to a Composer and forwards the
 * stored values to renderLabeledText, ActionButton or StyledTexts. $$changed is passed as an
 * ordinary int argument, not as a flags word.
 */
package app.ui.ticket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.ActionButtonKt;
import app.ui.ScreenContentKt;

import app.ui2.TextMappers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda for text and button composables; classId selects which one is re-invoked. */
public final class ScreenLambda implements Function2 {
    public final int classId;
    /**
     * Holds the FontWeight for classId 0, the action for 1 and the Modifier for 2.
     */
    public final Object $icon;
    /**
     * Plain int handed to the target as a regular argument: first for classId 0, second for 1,
     * third for 2.
     */
    public final int $$changed;
    public final int $flags;
    /**
     * Holds the text for classId 0, the Modifier for 1 and the list of texts for 2.
     */
    public final Object $value;
    public final int $$dirty;

    public ScreenLambda(int value, String text, FontWeight weight, int flags, int dirty) {
        this.classId = 0;
        this.$$changed = value;
        this.$value = text;
        this.$icon = weight;
        this.$flags = flags;
        this.$$dirty = dirty;
    }

    public ScreenLambda(int value, int flags, int dirty, Function0 action, Modifier modifier) {
        this.classId = 1;
        this.$$changed = value;
        this.$flags = flags;
        this.$$dirty = dirty;
        this.$icon = action;
        this.$value = modifier;
    }

    public ScreenLambda(List list, Modifier modifier, int value, int flags, int dirty) {
        this.classId = 2;
        this.$value = list;
        this.$icon = modifier;
        this.$$changed = value;
        this.$flags = flags;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.classId) {
            case 0:
                String key = (String) this.$value;
                FontWeight weight = (FontWeight) this.$icon;
                // Bit 0 is set before updateChangedFlags adjusts the value: $flags 6 becomes 7,
                // and 7 stays 7.
                int input = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                TextMappers.renderLabeledText(this.$$changed, key, weight, composer, input, this.$$dirty);
                return unit;
            case 1:
                Modifier modifier2 = (Modifier) this.$value;
                Function0 action = (Function0) this.$icon;
                int input2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ActionButtonKt.ActionButton(modifier2, this.$$changed, action, composer, input2, this.$$dirty);
                return unit;
            // Any classId other than 0 or 1 lands here, though only the list constructor sets 2.
            default:
                List texts = (List) this.$value;
                Modifier modifier3 = (Modifier) this.$icon;
                // Unlike cases 0 and 1, $$dirty goes through updateChangedFlags here and $flags is passed
                // unchanged.
                int start = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                ScreenContentKt.StyledTexts(texts, modifier3, this.$$changed, this.$flags, composer, start);
                return unit;
        }
    }
}

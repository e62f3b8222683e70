/*
 * Renders a single character as styled text and fills %s placeholders in strings. ShowChar tracks
 * its char in a composer slot to decide whether to skip, and stores a DisplayEffectAction as its
 * restart block. lenientFormat first turns every argument into a string in place, catching any
 * Exception from toString. It then puts arguments into placeholders left to right and lists any
 * extras in brackets.
 */
package app.ui2;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.agenda.ui.BasicTextField;
import app.chat.spacing.Alignment;
import app.chat.spacing.AppTypography;
import app.compose3.DisplayEffectAction;
import app.data.lambdas.TextStyle;
import fonts.FontWeight;
import graphics.BorderStyle;
import modifier.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import ui.caughtup.CaughtUpContentKt;

public abstract class StringFormatUtils {
    public static final void ShowChar(char c, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1892373622);
        // The char is compared with the previous slot by hand: an equal char gives dirty 2;
        // otherwise the new char is stored and dirty becomes 4. Example: 'a' after 'a' gives 2 and
        // may skip.
        Object previous = composerImpl.nextSlot();
        int dirty;
        if (previous instanceof Character && c == ((Character) previous).charValue()) {
            dirty = 2;
        } else {
            composerImpl.updateValue(c);
            dirty = 4;
        }
        if (((dirty | changed) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String valueOf = String.valueOf(c);
            TextStyle textStyle = AppTypography.INSTANCE.bodyStyle;
            long fontSize = TextUnits.sp(16);
            // The style is bodyStyle overridden with textColor, 16 sp and FontWeight.X; the other
            // overrides stay null or zero.
            TextStyle textStyle2 = TextStyle.a(textStyle, Alignment.textColor, fontSize, FontWeight.X, null, 0L, 0, 0L, null, null, 16777208);
            // The value from the bubble_background_horizontal dimension, in dp, goes to a_2.l, the
            // last step in the modifier chain.
            float dimenToDp = CaughtUpContentKt.dimenToDp(composerImpl, R.dimen.bubble_background_horizontal);
            BasicTextField.Text(valueOf,
                    androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(ValueUtils.shimmer(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE,
                    1.0F), false, 0.0F, null, 6), Alignment.surfaceColor, BorderStyle.DEFAULT), dimenToDp, 6), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl, 0, 0, 65532);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.block = new DisplayEffectAction(c, changed);
    }

    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // A null argument becomes the text null instead of causing an exception.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(arg));
                    int prefixLength = className.length() + 1;
                    int nameCapacity = String.valueOf(identityHash).length() + prefixLength;
                    String objectToString = new StringBuilder(nameCapacity).append(className).append('@').append(identityHash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String description = String.valueOf(objectToString);
                    logger.log(level,
                            description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
                            : new String("Exception during lenientFormat for "), e);
                    String errorName = e.getClass().getName();
                    int errorPrefix = String.valueOf(objectToString).length() + 9;
                    int errorCapacity = errorName.length() + errorPrefix;
                    arg = new StringBuilder(errorCapacity).append("<").append(objectToString).append(" threw ").append(errorName).append(">")
                            .toString();
                }
            }
            // The converted value is written back into args, so an array passed directly as the
            // varargs parameter is changed for the caller.
            args[i] = arg;
        }
        int length = template.length();
        // The capacity assumes 16 characters per argument; the builder grows past it if needed.
        int builderCapacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(builderCapacity);
        int templateStart = 0;
        // Example: template x=%s with args 1 and 2 fills the %s with 1 and finds no further
        // placeholder, leaving argIndex at 1, which gives x=1 [2] below. A template with more %s
        // than args keeps the extra %s as text.
        for (; argIndex < args.length; argIndex++) {
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(args[argIndex]);
            templateStart = placeholder + 2;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}

/*
 * Stateless composable lambda, shared through INSTANCE, that shows a string resource in
 * BasicTextField.render with a copy of the current TextFieldStyles style recolored to
 * Spacing.textColor.
 */
package app.chat2;

import app.agenda.ui.TextFieldStyles;
import app.agenda.ui.TextStyleLocal;
import app.agenda.ui.BasicTextField;
import app.compose.spacing.Spacing;
import app.res.StringResources;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;

public final class ErrorTextContent implements kotlin.jvm.functions.Function2 {
    public static final ErrorTextContent INSTANCE = new ErrorTextContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the body when the low two bits of changedArg equal 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The base style is consumed from TextStyleLocal.local, so it follows whatever
        // TextFieldStyles the enclosing composition provides.
        BasicTextField.render(StringResources.stringResource(composer, 2131821241), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", ((TextFieldStyles) ((ComposerImpl) composer).consume(TextStyleLocal.local)).style, Spacing.textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }

    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        // Takes the first public method, inherited ones included, whose name and parameter count
        // match; parameter types are not compared.
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            // A missing method and any reflective failure, including an exception thrown by the
            // target, both surface as IllegalStateException.
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

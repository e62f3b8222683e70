package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.ui.StyledTextUiKt;

import kotlin.Unit;

public final class IconComposable implements Function2 {
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public static final IconComposable INSTANCE = new IconComposable();
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits equal 2 and getSkipping() is true. For example, 2 or
        // 6 skip, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            StyledTextUiKt.StyledText(PainterResources_androidKt.painterResource(2131165448, composer, 6), "icon", null, null, null, 0.0f, null, composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

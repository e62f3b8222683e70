/*
 * Stateless singleton callback that reads two dimensions through DimenUtils.dimenToDp inside a
 * replaceable group and returns a combination of them as a Dp.
 */
package app.actions2;

import app.functions.Callback2;
import dimens.DimenUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import units.Dp;

public final class ElevationProvider implements Callback2 {

    public static final ElevationProvider INSTANCE = new ElevationProvider();

    @Override
    public final Object invoke(
            Object composer,
            Object changed) {

        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceableGroup(-1464486822);

        float tolerance = DimenUtils.dimenToDp(
                composerImpl,
                2131099735);

        float lowTransition = DimenUtils.dimenToDp(
                composerImpl,
                2131099824);

        // The second dimension counts twice: with 4 and 8 the result is 4 + 8 × 2 = 20. Both
        // lookups happen before the group is closed.
        float f = tolerance + (lowTransition * 2);
        composerImpl.endReplaceableGroup(false);

        return new Dp(f);
    }

}

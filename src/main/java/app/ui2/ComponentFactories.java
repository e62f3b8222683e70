/*
 * Builds a padded, clipped image composable and two ComponentSpec entries for LibraryInfo.
 * ShowPaddedImage skips when its change bits allow it. Otherwise it resolves imageRes, chains the
 * modifier, draws through StyledTextUi and stores a LabelContentLambda as its restart block, so
 * the same arguments can be replayed. Each create method fills a ComponentSpecBuilder with kind 1
 * and a factory; only the Context variant declares a dependency.
 */
package app.ui2;

import android.content.Context;

import app.internal.ContextExtractor;
import app.ui.BoxModifiers;
import app.ui.StyledTextUi;
import app.ui.content2.LabelContentLambda;
import camera2.control.ActionTask;
import components.ComponentSpec;
import components.ComponentSpecBuilder;
import components.ConstantFactory;
import components.DependencySpec;
import graphics.BorderStyle;
import graphics.ColorValue;
import info.LibraryInfo;
import layout.ScaleModes;
import modifier.Modifier2;
import resources.IconResources;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import shapes.ShapeDefaults;

public abstract class ComponentFactories {
    public static final void ShowPaddedImage(float contentDescription, int contentScale, int alpha, long imageRes, Composer composer, Modifier2 modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(227234035);
        // Each parameter adds a changed or unchanged bit pattern from composerImpl.changed, while
        // alpha is merged in as the caller passed it.
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | alpha | (composerImpl.changed(contentScale) ? 32 : 16) | 27648;
        if ((dirty & 9363) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 1 of alpha is set and the defaults are still valid, the caller's imageRes
            // is kept; otherwise the else branch replaces it.
            if ((alpha & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // The background color always takes its default here.
                imageRes = ColorValue.DEFAULT;
            }
            composerImpl.endDefaults();
            // modifier goes with contentDescription into c_2.m, the result is clipped to
            // ShapeDefaults.DEFAULT, and that goes with imageRes into a_2.b, so imageRes must be
            // resolved before this line.
            Modifier2 imageModifier = androidx.compose.foundation.a_2.b(BoxModifiers.clip(androidx.compose.foundation.layout.c_2.m(modifier, contentDescription),
                    ShapeDefaults.DEFAULT), imageRes, BorderStyle.DEFAULT);
            StyledTextUi.StyledTextWithDefaults(IconResources.painter(contentScale, composerImpl, dirty & 112 | 6), null, imageModifier, ScaleModes.DEFAULT, null, composerImpl, 24624, 40);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        // The block captures imageRes after resolution, so a restart passes the resolved value
        // rather than the caller's original.
        recomposeScope.block = new LabelContentLambda(modifier, contentScale, contentDescription, imageRes, alpha);
    }

    public static ComponentSpec createStringComponent(String name, String value) {
        LibraryInfo info = new LibraryInfo(name, value);
        ComponentSpecBuilder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.kind = 1;
        builder.factory = new ConstantFactory(info, 0);
        return builder.build();
    }

    /**
     * Unlike createStringComponent, no LibraryInfo is built up front: the spec lists Context as a
     * required dependency and gives name and extractor to an ActionTask factory.
     */
    public static ComponentSpec createContextComponent(String name, ContextExtractor extractor) {
        ComponentSpecBuilder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.kind = 1;
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new ActionTask(15, name, extractor);
        return builder.build();
    }
}

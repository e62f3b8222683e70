/*
 * Callback keyed by kind that either builds styled label text from onboarding state or renders the
 * complete-ticket screen. Kind 0 reads an OnBoardingUiModel from the state and resolves its
 * normalText and boldText resource ids through StringResources. It joins the two strings into one
 * AnnotatedText, each under its own style span. The other kinds pass the same state to
 * CompleteTicketScreens.CompleteTicket. Each startGroup in kind 0 is matched by an endGroup on
 * every path, including when an id is null.
 */
package ui.constraints;

import app.chat.spacing.Alignment;
import app.data.lambdas.AnnotatedStringBuilder;
import app.data.lambdas.AnnotatedText;
import app.data.lambdas.StyleSpan;
import app.functions.Callback2;
import app.onboarding2.OnBoardingUiModel;
import app.ui.CompleteTicketScreens;
import res.StringResources;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;
import graphics.ColorValue;
import common.Unit;

public final class LabelLambda implements Callback2 {
    public final int kind;

    /**
     * Read as an OnBoardingUiModel only for kind 0. Kinds 1 and above pass it on unread.
     */
    public final MutableState textState;
    /**
     * Takes the state first and the kind second.
     */
    public LabelLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.textState = mutableState;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        MutableState mutableState = this.textState;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-1587266659);
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                ComposeState composeState = mutableState;
                // A null model or a null id skips that part, so with no model nothing is appended
                // to the builder.
                OnBoardingUiModel onBoardingUiModel = (OnBoardingUiModel) composeState.getValue();
                Number valueOf = onBoardingUiModel == null ? null : onBoardingUiModel.normalText;
                composerImpl.startGroup(-649866056);
                if (valueOf != null) {
                    int intValue = valueOf.intValue();
                    composerImpl.startGroup(-905825073);
                    StyleSpan spanStyle = new StyleSpan(Alignment.primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    // The pop in the finally block closes the span even if getString throws, which
                    // keeps the builder's style stack balanced.
                    int pushStyle = builder.pushStyle(spanStyle);
                    try {
                        // The trailing space separates the normal text from the bold text appended
                        // next.
                        builder.append(StringResources.getString(composerImpl, intValue) + " ");
                    } finally {
                        builder.pop(pushStyle);
                    }
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                OnBoardingUiModel onBoardingUiModel2 = (OnBoardingUiModel) composeState.getValue();
                valueOf = onBoardingUiModel2 == null ? null : onBoardingUiModel2.boldText;
                composerImpl.startGroup(-649858190);
                if (valueOf != null) {
                    int intValue2 = valueOf.intValue();
                    composerImpl.startGroup(-905817207);
                    StyleSpan spanStyle2 = new StyleSpan(ColorValue.secondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                    int pushStyle2 = builder.pushStyle(spanStyle2);
                    try {
                        builder.append(StringResources.getString(composerImpl, intValue2));
                    } finally {
                        builder.pop(pushStyle2);
                    }
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                composeState.getValue();
                composerImpl.startGroup(-649850600);
                composerImpl.endGroup(false);
                AnnotatedText annotatedString = builder.toAnnotatedString();
                composerImpl.endGroup(false);
                return annotatedString;
            case 1:
                Composer composer2 = (Composer) obj;
                // Skipping is possible only when the low two bits are 2. For example, flags 6 give
                // 6 & 3 = 2 and skip if the composer is skipping, while flags 7 give 3 and always
                // render.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.skipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CompleteTicketScreens.CompleteTicket(null, mutableState, composer2, 48);
                return Unit.INSTANCE;
            // Identical to kind 1, so every kind other than 0 renders the same screen.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.skipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CompleteTicketScreens.CompleteTicket(null, mutableState, composer3, 48);
                return Unit.INSTANCE;
        }
    }
}

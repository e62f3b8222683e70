/*
 * Serves as the content of a lazy list item and draws one LoginScreen.section. Kind 0 and every
 * other kind differ only in the fixed numbers they pass and in the SectionContent kind, 0 or 1,
 * that they remember. Both branches forward the same two State fields and the open callback into
 * SectionContent. LazyListBuilder creates kind 0 with banner and error, and kind 1 with first and
 * fourth.
 */
package app.actions2

import lambdas.ComposableLambdas
import runtime.Composer
import runtime.ComposerImpl
import runtime.State
import app.ui.LoginScreen

class SectionItemRenderer(
    val kind: Int,
    val firstSection: State<*>,
    val onOpenSection: () -> Unit,
    val secondSection: State<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, p2: Any?, composer: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = a as androidx.compose.foundation.lazy.a_2
                val itemComposer = p2 as Composer
                val i = (composer as Number).toInt()
                // The third argument is the changed flag. For example 16 gives 16 and 0x11 = 16,
                // which allows a skip while the composer is skipping, but 17 gives 17 and fails
                // the test, so the section is composed again.
                if ((i and 0x11) == 16 && (itemComposer as ComposerImpl).isSkipping()) {
                    itemComposer.skipToGroupEnd()
                } else {
                    LoginScreen.section(
                        null,
                        2131821222,
                        ComposableLambdas.remember(
                            -957674795,
                            itemComposer,
                            SectionContent(0, firstSection, onOpenSection, secondSection)
                        ),
                        itemComposer,
                        384
                    )
                }
                return Unit
            }

            else -> {
                val itemScope = a as androidx.compose.foundation.lazy.a_2
                val itemComposer = p2 as Composer
                val i = (composer as Number).toInt()
                if ((i and 0x11) == 16 && (itemComposer as ComposerImpl).isSkipping()) {
                    itemComposer.skipToGroupEnd()
                } else {
                    LoginScreen.section(
                        null,
                        2131821251,
                        ComposableLambdas.remember(
                            1679010238,
                            itemComposer,
                            SectionContent(1, firstSection, onOpenSection, secondSection)
                        ),
                        itemComposer,
                        384
                    )
                }
                return Unit
            }
        }
    }
}

/*
 * Supplies three lazy-list item bodies as Callback4 lambdas taking the item scope, index, composer
 * and change flags: caseId 0 draws a header bar wired to the captured action, 1 draws a time
 * header for a SessionListHeaderModel, and any other value draws a time label for an AgendaRow.
 * Each branch first checks whether composition may be skipped and returns early if so.
 */
package app.agenda.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.functions.Callback4
import app.functions.NoArgAction
import app.ui2.HeaderBar
import app.ui2.TimelineComposables
import app.session.SessionListHeaderModel
import app.agenda2.AgendaRow
import graphics.BorderStyle
import strings.StringResolver
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.ColorValue
import ui.caughtup.dimenToDp

class SwitchFunction4(val captured: Any?, val caseId: Int) : Callback4 {


    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (caseId) {
            0 -> {
                var scope = p1 as LazyItemScope
                var num = (p2 as Number).toInt()
                var composer = p3 as Composer
                // The skip test passes only when bit 0x80 of the flags is set, bit 0x01 is clear,
                // and the composer reports skipping.
                var flags = (p4 as Number).toInt()
                // Nothing changed since the last composition, so the group can be skipped.
                if ((flags and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                var headTitle =
                    StringResolver
                        .resolve(composer, 2131821127)

                var bgRes = 2131165459
                // The background colour comes from the ColorValue provided as localColors and is
                // paired with the default border shape.
                var iconTint = (composer.consume(ColorsCompanion.localColors) as ColorValue).backgroundColor()

                var borderColor = BorderStyle.defaultShape

                var borderColor2 = borderColor

                // Background is applied before padding, so the colour also fills the padded area.
                var headerModifier = Modifier
                    .background(
                        iconTint,
                        borderColor2
                    )
                    .padding(
                        dimenToDp(
                            composer,
                            2131099824
                        )
                    )
                var ht = headerModifier
                // The captured value must be a NoArgAction, or the cast throws when the header is
                // drawn.
                HeaderBar.Header(
                    headTitle, bgRes, ht, 0L, null, null,
                    captured as NoArgAction, composer, 1572864, 56
                )
                return Unit
            }
            1 -> {
                var sheet = p1 as LazyItemScope
                var idx = (p2 as Number).toInt()
                var comp = p3 as Composer
                var digest = (p4 as Number).toInt()
                // Same skip test as case 0.
                if ((digest and 0x81) == 128 && comp.skipping) {
                    comp.skipToGroupEnd()
                    return Unit
                }
                TimelineComposables
                    .TimeHeaderText(captured as SessionListHeaderModel, comp, 48)
                return Unit
            }
        }
        // Any caseId other than 0 and 1 lands here, so captured must then be an AgendaRow.
        var sheet = p1 as LazyItemScope
        var idx = (p2 as Number).toInt()
        var comp = p3 as Composer
        var digest = (p4 as Number).toInt()
        if ((digest and 0x81) == 128 && comp.skipping) {
            comp.skipToGroupEnd()
            return Unit
        }
        TimelineComposables
            .TimeHeaderLabel(captured as AgendaRow, comp, 48)
        return Unit
    }
}

package app.compose4

import F0.A3_2
import F0.B0_2
import F0.B3_2
import F1.P_2
import app.agenda2.AgendaItemUiModel
import components.AppTexts
import theme.AppColors

/**
 * type 0 shows item.title. Any other value shows the location drawable and item.venue, both drawn
 * with AppColors.locationColor.
 */
class LabelContent(val item: AgendaItemUiModel,
                   val type: Int): (String, J0.o_2, Int) -> Unit
{
    override fun invoke(data: String, composer: J0.o_2, changed: Int) {
        when(type)
        {
            0 ->
            {
                // The mask keeps bits 0 and 4. For example, changed 0x12 gives 0x10 and passes,
                // while 0x13 gives 0x11 and fails, so z() is never consulted for it.
                if ((changed and 0x11) == 16 && (composer as J0.t_2).z()) {
                    composer.Q()
                } else {
                    val title = item.title
                    val composerImpl = composer as J0.t_2
                    val style = P_2.a((composerImpl.j(B3_2.b) as A3_2).i, (composerImpl.j(F0.J_2.a) as F0.I_2).e(), 0L, null, null, 0L, 0, 0L,
                        null, null, 16777214)
                    AppTexts.text(title, androidx.compose.foundation.layout.c_2.d(V0.q_2.c, 1.0f), null, 0, 0, style, 0L, 0L, composer,
                        48, 220)
                }
            }
            else ->
            {
                // This is the same mask test as in the type 0 branch.
                if ((changed and 0x11) == 16 && (composer as J0.t_2).z()) {
                    composer.Q()
                } else {
                    val painter = J6.b_2.e(R.drawable.ic_location_small_filled, composer, 6)
                    val c = V0.q_2.c
                    val iconModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.m(c, 16),
                        c1.t_2.i, c1.p_2.a)
                    val color = AppColors.locationColor
                    B0_2.b(painter, null, iconModifier, color, composer, 3504, 0)
                    l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(c, 6))
                    val venue = item.venue
                    AppTexts.text(venue, null, null, 0, 0,
                        P_2.a(((composer as J0.t_2).j(B3_2.b) as A3_2).l, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                        0L, 0L, composer, 0, 222)
                }
            }
        }
    }
}

/*
 * Builds a meeting card: it formats the meeting slot time into a date string, creates a da.b_2
 * from the issuer's name and image, and passes both with the model into content whose visibility
 * depends on model.status. The formatter, request and date text are created only when their slots
 * hold the J0.n_2.a sentinel. A separate helper builds a Pj.j_2 and stores r6_2.b's result in its
 * Z field.
 */
package app.ui2

import Y5.N5_2
import Y5.r6_2
import Z5.U3_2
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

fun createJobHolder(block: Ij.p_2): Pj.j_2 {
    val holder = Pj.j_2()
    // The new holder is passed twice, as both the second and third arguments.
    holder.Z = r6_2.b(block, holder, holder)
    return holder
}

fun MeetingSummaryContent(
    model: MeetingUiModel,
    composer: J0.o_2,
    changed: Int
) {
    val composerImpl = composer as J0.t_2
    composerImpl.Y(-1788205215)
    // Skip when the model is unchanged and the composer allows skipping
    if ((((if (composerImpl.f(model)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(1849434622)
        var formatterSlot = composerImpl.K()
        val empty = J0.n_2.a
        if (formatterSlot === empty) {
            formatterSlot = N5_2.b()
            composerImpl.h0(formatterSlot)
        }
        val formatter = formatterSlot as yi.a_2
        // Because each slot is filled only on the sentinel, the date text comes from the first
        // model seen, and a later model with another slot time keeps the old text.
        var requestSlot = B.r_2.l(composerImpl, false, 1849434622)
        if (requestSlot === empty) {
            val slotTime = model.eventMeetingSlot?.Y ?: ""
            // A missing eventMeetingSlot gives an empty string, which is then parsed with the "dd
            // MMM | hh:mm a" pattern.
            requestSlot = ti.a_2(slotTime, "dd MMM | hh:mm a")
            composerImpl.h0(requestSlot)
        }
        val request = requestSlot as ti.a_2
        var dateTextSlot = B.r_2.l(composerImpl, false, 1849434622)
        if (dateTextSlot === empty) {
            val result = formatter.a(request)
            // An empty text is shown when formatting failed
            dateTextSlot = (if (wj.n_2.a(result) != null) "" else result) as String
            composerImpl.h0(dateTextSlot)
        }
        val dateText = dateTextSlot as String
        composerImpl.p(false)
        val image = model.meetingIssuer?.Y
        composerImpl.W(5004770)
        // Only the issuer image is checked, so a changed issuer name with the same image keeps the
        // earlier da.b_2.
        val imageChanged = composerImpl.f(image)
        var current = composerImpl.K()
        if (imageChanged || current === empty) {
            val name = model.meetingIssuer?.X ?: ""
            val image2 = model.meetingIssuer?.Y
            val size = 50f
            val textStyle = F1.P_2.a(V9.k.a.g, V9.c_2.e, U3_2.e(16), null, null, 0L, 0, 0L, null, null, 16777212)
            val created = da.b_2(name, image2, size, false, 0.0f, null, null, textStyle, 0L, null, null, 3960)
            composerImpl.h0(created)
            current = created
        }
        val imageModel = current as da.b_2
        composerImpl.p(false)
        // The content argument is true only when status equals Dd.f_2.a.
        val visible = model.status == Dd.f_2.a
        val enter = animation.I_2.c(null, 15)
        val exit = animation.I_2.j(15)
        androidx.compose.animation.b_2.c(
            visible, null, enter, exit, null,
            R0.d_2.e(-1708603847, composerImpl, F0.m2_2(imageModel, model, dateText, 7)),
            composerImpl, 200064, 18
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ec.e_2(changed, 26, model)
    }
}

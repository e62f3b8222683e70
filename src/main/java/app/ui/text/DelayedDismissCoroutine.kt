package app.ui.text

suspend fun delayedDismiss(
    visibleState: J0.d0_2<*>,
    stateHolder: a1.t_2,
    dismissAction: a1.k
) {
    if (!(visibleState.value as Boolean)) {
        // When not visible, a runs at once, without any delay.
        a1.k.a(dismissAction)
    } else {
        // delay takes milliseconds, so b runs 300 ms after the call.
        kotlinx.coroutines.delay(300L); a1.t_2.b(stateHolder)
    }
}

package app.chat.spacing

import F0.K1_2
import s0.e_2
import s0.f_2

val defaultShape = K1_2(
    f_2.a(6),
    f_2.a(10),
    f_2.a(16)
)

/**
 * Mirrors incomingPadding: the two 10f values swap argument pairs.
 */
fun K1_2.outgoingPadding(): e_2 = f_2.b(0f, 0f, 10f,10f)

fun K1_2.incomingPadding(): e_2 = f_2.b(10f, 10f, 0f,0f)

fun K1_2.headerPadding(): e_2 = f_2.b(16f, 16f, 0f, 0f)

fun K1_2.avatarPadding(): e_2 = f_2.a(20)

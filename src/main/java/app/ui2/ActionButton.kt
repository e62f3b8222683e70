/*
 * Wraps onClick in a ba.e_2 kept in the composer's slots, then passes icon, enabled, a modifier
 * sized with 50f and the wrapped click to Y5.n0_2.a. It also resolves a k3.r_2 from a lifecycle
 * handle. ActionButtonContent folds each argument's check into dirty, and those bits decide both
 * the Q() branch and the flags passed on.
 */
package app.ui2

import Y5.P6_2
import kotlin.reflect.KClass

fun ActionButtonContent(
    icon: Int,
    modifier: V0.t_2?,
    enabled: Boolean,
    onClick: Ij.a_2,
    composer: J0.o_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as J0.t_2
    composerImpl.Y(1216854862)
    // Each argument owns a bit group in dirty: icon 0x6, modifier 0x30, enabled 0x180, onClick
    // 0xc00. A group is probed only when changed leaves it zero; a true probe sets the upper value
    // (4, 32, 256, 2048) and a false one the lower.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.d(icon)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of the defaults mask means the modifier was not given
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.g(enabled)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(onClick)) 2048 else 1024
    }
    // Example: changed 0, defaults 2 and every probe false give 2 + 0x30 + 128 + 1024 = 1202. 1202
    // and 0x493 = 1170, so Q() runs when z() is true.
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val base = V0.q_2.c
        if (modifierDefault != 0) {
            currentModifier = base
        }
        composerImpl.W(1849434622)
        var throttleSlot = composerImpl.K()
        val empty = J0.n_2.a
        if (throttleSlot === empty) {
            throttleSlot = ba.e_2()
            composerImpl.h0(throttleSlot)
        }
        val throttle = throttleSlot as ba.e_2
        composerImpl.p(false)
        val sizedModifier = androidx.compose.foundation.layout.c_2.h(base, 50f).d(currentModifier!!)
        val tint = V9.c_2.d
        composerImpl.W(-1633490746)
        // Boolean or does not short-circuit, so h(throttle) is evaluated even when onClick's group
        // already reads 2048.
        val clickChanged = ((dirty and 0x1c00) == 2048) or composerImpl.h(throttle)
        var clickSlot = composerImpl.K()
        if (clickChanged || clickSlot === empty) {
            clickSlot = Ce.i_2(throttle, onClick, 1)
            composerImpl.h0(clickSlot)
        }
        val throttledClick = clickSlot as Ij.a_2
        composerImpl.p(false)
        Y5.n0_2.a(
            icon, sizedModifier, null, enabled, false, 0L, tint, throttledClick, composerImpl,
            (dirty and 0xe) or 0x186000 or ((dirty shl 3) and 0x1c00), 36
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Qa.a_2(icon, currentModifier, enabled, onClick, changed, defaults)
    }
}

fun obtainViewModel(handle: androidx.lifecycle.k0_2): k3.r_2 {
    val defaultExtras = g3.a_2.b
    val provider = W7.t_2(handle, k3.r_2.c, defaultExtras)
    val modelClass: KClass<*> = P6_2.e(k3.r_2::class.java)
    // A local or anonymous class has no qualified name. Otherwise the key joins a fixed prefix
    // with that name, so every call asks the provider for the same key.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider.J(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as k3.r_2
}

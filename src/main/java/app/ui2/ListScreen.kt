package app.ui2

import Y5.M7_2
import Y5.h5_2
import Y5.j6_2
import Y5.n6_2
import Z5.B3_2
import Z5.F_2

fun ListScreenContent(
    pattern: Array<Fg.b_2>,
    onDateSelected: c9.f_2,
    viewModel: pa.c_2,
    composer: J0.o_2,
    changed: Int
) {
    val composerImpl = composer as J0.t_2
    composerImpl.Y(-1876659466)
    val currentViewModel: pa.c_2
    // 0x80 marks viewModel as unchanged without checking it. 0x93 tests bits 0, 1, 4 and 7, and
    // 146 (0x92) requires bit 0 clear with each parameter's lower bit set.
    if (((changed or (if (composerImpl.h(pattern)) 4 else 2) or (if (composerImpl.h(onDateSelected)) 32 else 16) or 0x80) and 0x93) == 146 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
        currentViewModel = viewModel
    } else {
        composerImpl.S()
        val empty = J0.n_2.a
        // When bit 0 of changed is set and x() is false, the given view model is reused instead of
        // being resolved again.
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            currentViewModel = viewModel
        } else {
            composerImpl.W(5004770)
            val patternChanged = composerImpl.h(pattern)
            var initializerSlot = composerImpl.K()
            // The creation callback is rebuilt whenever pattern changes.
            if (patternChanged || initializerSlot === empty) {
                initializerSlot = pa.a_2(pattern, 0)
                composerImpl.h0(initializerSlot)
            }
            val creationCallback = initializerSlot as Ij.l
            composerImpl.p(false)
            composerImpl.X(-83599083)
            // Composing without a ViewModelStoreOwner fails here.
            val owner = h3.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = j6_2.b(owner, composerImpl)
            // Both branches add the creation callback; only the base extras differ by owner type.
            val extras = if (owner is androidx.lifecycle.k) {
                M7_2.b(owner.d(), creationCallback)
            } else {
                M7_2.b(g3.a_2.b, creationCallback)
            }
            composerImpl.X(1729797275)
            val created = F_2.e(pa.c_2::class.java, owner, factory, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            currentViewModel = created as pa.c_2
        }
        composerImpl.q()
        composerImpl.W(1849434622)
        var stateSlot = composerImpl.K()
        // State is read from the view model once. The items below come from that first value, and
        // a null state gives an empty list.
        if (stateSlot === empty) {
            stateSlot = currentViewModel.i() as ra.g_2?
            composerImpl.h0(stateSlot)
        }
        val state = stateSlot as ra.g_2?
        var itemsSlot = B.r_2.l(composerImpl, false, 1849434622)
        if (itemsSlot === empty) {
            itemsSlot = state?.a ?: emptyList<Any?>()
            composerImpl.h0(itemsSlot)
        }
        val items = itemsSlot as List<*>
        var loadMoreSlot = B.r_2.l(composerImpl, false, 1849434622)
        if (loadMoreSlot === empty) {
            // Both callbacks are created once and stay bound to the view model seen at first
            // composition.
            loadMoreSlot = hf.d_2(currentViewModel, 15)
            composerImpl.h0(loadMoreSlot)
        }
        val onLoadMore = loadMoreSlot as Ij.a_2
        var itemClickSlot = B.r_2.l(composerImpl, false, 1849434622)
        if (itemClickSlot === empty) {
            itemClickSlot = pa.a_2(currentViewModel, 1)
            composerImpl.h0(itemClickSlot)
        }
        val onItemClick = itemClickSlot as Ij.l
        composerImpl.p(false)
        val base = V0.q_2.c
        val fillMaxSize = l0.e_2.g(base)
        val measurePolicy = l0.o_2.d(V0.d_2.c, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = V0.a_2.c(composerImpl, fillMaxSize)
        val nodeFactory = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(u1.i_2.f, composerImpl, measurePolicy)
        J0.b_2.z(u1.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = u1.i_2.i
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            W9.o_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        J0.b_2.z(u1.i_2.c, composerImpl, materialized)
        val cornerRadius = 16f
        // Only the first two corner values are 16; the last two are 0.
        val listModifier = androidx.compose.foundation.a_2.b(
            h5_2.a(base, s0.f_2.b(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
            c1.t_2.f,
            c1.p_2.a
        )
        composerImpl.W(-1746271574)
        val itemsChanged = composerImpl.h(items)
        var contentSlot = composerImpl.K()
        // The list content is rebuilt when items changes, not when the callbacks do.
        if (itemsChanged || contentSlot === empty) {
            contentSlot = E0.E_2(items, onLoadMore, onItemClick, 16)
            composerImpl.h0(contentSlot)
        }
        val listContent = contentSlot as Ij.l
        composerImpl.p(false)
        B3_2.b(listModifier, null, null, false, null, null, null, false, null, listContent, composerImpl, 0, 510)
        composerImpl.p(true)
        composerImpl.W(5004770)
        val callbackChanged = composerImpl.h(onDateSelected)
        var eventSlot = composerImpl.K()
        // The event handler follows onDateSelected and is rebuilt whenever it changes.
        if (callbackChanged || eventSlot === empty) {
            eventSlot = Wf.a_2(onDateSelected, 2)
            composerImpl.h0(eventSlot)
        }
        val onEvent = eventSlot as Ij.l
        composerImpl.p(false)
        n6_2.a(currentViewModel, onEvent, composerImpl, 0)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The resolved view model, not the argument, is captured for the next run.
        scope.d = Ch.d_2(pattern, onDateSelected, currentViewModel, changed, 12)
    }
}

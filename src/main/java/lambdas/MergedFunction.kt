/*
 * Packs three unrelated callbacks into one (Any?) -> Any? object: each constructor sets kind and
 * spreads its nine arguments over the untyped fields first to ninth. invoke switches on kind and
 * casts those fields back to the same types. Per kind, arg is read as a Boolean, a Long or an
 * n0.i_2 list scope. The lists and sets given to the second constructor are kept by reference, and
 * invoke fills and empties them in place on every call. Every branch returns Unit, and a field or
 * arg of the wrong type fails its cast with ClassCastException.
 */
package lambdas

import android.os.Trace
import com.google.android.gms.internal.measurement.C1_2
import details.ItemDetails
import entries.EntriesSection
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import sections.StateSection
import singletons.DetailsSingletons
import texts.TextSection

/**
 * One function object for three callbacks, chosen by [kind]:
 * 0 snaps a slider thumb to the nearest tick when a drag ends,
 * 1 runs one recomposer frame,
 * 2 fills the details list.
 */
class MergedFunction : (Any?) -> Any? {
    /**
     * Selects the branch of invoke; the constructors set only 0, 1 or 2, and any value other than
     * 0 or 1 takes the else branch.
     */
    @JvmField val kind: Int
    /**
     * The nine slots hold constructor arguments as Any?; which argument lands in which slot
     * differs per kind and is not always in parameter order, so each constructor and its branch in
     * invoke must keep the same mapping.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?

    constructor(
        startOffset: J0.h0_2,
        endOffset: J0.h0_2,
        tickFractions: List<*>,
        minPx: Ref.FloatRef,
        maxPx: Ref.FloatRef,
        onFinished: (() -> Unit)?,
        scope: Sj.y_2,
        sliderState: J0.d0_2,
        valueRange: Oj.a_2,
    ) {
        // Slider variant: tickFractions goes to fourth and minPx to third, matching the reads in
        // branch 0.
        kind = 0
        first = startOffset
        second = endOffset
        fourth = tickFractions
        third = minPx
        fifth = maxPx
        sixth = onFinished
        seventh = scope
        eighth = sliderState
        ninth = valueRange
    }

    /**
     * Frame variant: the collections are stored as given, so the caller's own lists and sets are
     * the ones invoke adds to and clears.
     */
    constructor(
        recomposer: J0.F0_2,
        modifiedSet: a0.J_2,
        composedSet: a0.J_2,
        pending: MutableList<J0.z_2>,
        insertQueue: MutableList<Any?>,
        lateApplySet: a0.J_2,
        applyList: MutableList<J0.z_2>,
        completeSet: a0.J_2,
        observedValues: Set<*>,
    ) {
        kind = 1
        first = recomposer
        second = modifiedSet
        third = composedSet
        fourth = pending
        fifth = insertQueue
        sixth = lateApplySet
        seventh = applyList
        eighth = completeSet
        ninth = observedValues
    }

    /**
     * Details variant: callbacks are stored out of parameter order (primary header action in
     * sixth, state action in third), mirrored by the casts in the else branch.
     */
    constructor(
        details: ItemDetails,
        selectedState: J0.g1_2,
        onPrimaryHeaderAction: () -> Unit,
        onSecondaryHeaderAction: () -> Unit,
        onStateAction: () -> Unit,
        onTextAction: () -> Unit,
        onLinkAction: () -> Unit,
        footerState: J0.g1_2,
        onFooterAction: () -> Unit,
    ) {
        kind = 2
        first = details
        second = selectedState
        sixth = onPrimaryHeaderAction
        fourth = onSecondaryHeaderAction
        third = onStateAction
        fifth = onTextAction
        seventh = onLinkAction
        eighth = footerState
        ninth = onFooterAction
    }

    /**
     * Casts to generic collection and function types cannot be checked at run time; a wrong
     * element type only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val startOffset = first as J0.h0_2
                val endOffset = second as J0.h0_2
                val tickFractions = fourth as List<*>
                val minPx = third as Ref.FloatRef
                val maxPx = fifth as Ref.FloatRef
                val onFinished = sixth as (() -> Unit)?
                val scope = seventh as Sj.y_2
                val sliderState = eighth as J0.d0_2
                val valueRange = ninth as Oj.a_2
                // true picks startOffset as the thumb being moved and false picks endOffset;
                // current is that offset's h() value.
                val isStart = arg as Boolean
                val current = (if (isStart) startOffset else endOffset).h()
                // The bounds are read once from their Ref holders, so the whole search compares
                // against the same minValue and maxValue.
                val minValue = minPx.element
                val maxValue = maxPx.element
                // Read only; the value is not used here.
                SliderConstants.defaultValue
                var closest: Any?
                if (tickFractions.isEmpty()) {
                    closest = null
                } else {
                    closest = tickFractions[0]
                    // Starts from the first tick: each tick fraction goes through C1_2.c with the
                    // two bounds, and the absolute difference from current is its distance.
                    var closestDistance = abs(C1_2.c(minValue, maxValue, (closest as Number).toFloat()) - current)
                    val lastIndex = tickFractions.lastIndex
                    var i = 1
                    // With a single tick the loop is skipped and that tick is the answer.
                    if (1 <= lastIndex) {
                        while (true) {
                            val candidate = tickFractions[i]
                            val distance = abs(C1_2.c(minValue, maxValue, (candidate as Number).toFloat()) - current)
                            // Strict greater-than keeps the earlier tick on a tie: with distances
                            // 40, 10, 10 the second tick wins and the third is ignored.
                            if (closestDistance.compareTo(distance) > 0) {
                                closest = candidate
                                closestDistance = distance
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The cast requires the list elements to be Float; an empty list leaves nearest
                // null, so target falls back to current.
                val nearest = closest as Float?
                val target = if (nearest != null) {
                    C1_2.c(minValue, maxValue, nearest)
                } else {
                    current
                }
                // Exact float equality: when the thumb already sits on the chosen tick, or there
                // are no ticks, onFinished runs at once and no SnapAnimation is built.
                if (current == target) {
                    onFinished?.invoke()
                } else {
                    // Otherwise a SnapAnimation carrying current, target and the shared state is
                    // passed to Sj.C_2.w with scope, and onFinished travels with it instead of
                    // being called here.
                    Sj.C_2.w(
                        scope, null, null,
                        SnapAnimation(
                            current, target, onFinished, isStart, startOffset, endOffset,
                            sliderState, minPx, maxPx, valueRange, null
                        ),
                        3
                    )
                }
                return Unit
            }
            1 -> {
                val recomposer = first as J0.F0_2
                val modifiedSet = second as a0.J_2
                val composedSet = third as a0.J_2
                val pending = fourth as MutableList<J0.z_2>
                val insertQueue = fifth as MutableList<Any?>
                val lateApplySet = sixth as a0.J_2
                val applyList = seventh as MutableList<J0.z_2>
                val completeSet = eighth as a0.J_2
                val observedValues = ninth as Set<*>
                // arg must be a Long; it is only passed to recomposer.a.a.
                val frameTime = arg as Long
                // x() is read while holding recomposer.b; the animation section below runs only
                // when it returns true.
                val hasFrameWork = synchronized(recomposer.b) {
                    recomposer.x()
                }
                if (hasFrameWork) {
                    // Each Trace.beginSection is closed in a finally block, so sections stay
                    // paired even when a step throws or returns early.
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.a(frameTime)
                        // T0.m_2.j.h_2 is checked under T0.m_2.c, but T0.m_2.a() is called after
                        // that lock is released.
                        val needsApply = synchronized(T0.m_2.c) {
                            val globalModified = T0.m_2.j.h_2
                            globalModified != null && globalModified.h()
                        }
                        if (needsApply) {
                            T0.m_2.a()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.F()
                    // Under recomposer.b every entry of recomposer.h (items in c, count in Y) is
                    // copied into pending and h() is then called on it, so the loop below starts
                    // from these entries.
                    synchronized(recomposer.b) {
                        val invalidations = recomposer.h
                        val items = invalidations.c
                        val count = invalidations.Y
                        for (i in 0 until count) {
                            pending.add(items[i] as J0.z_2)
                        }
                        recomposer.h.h()
                    }
                    // b() is called on both sets before the loop; the same calls close the frame
                    // at its end.
                    modifiedSet.b()
                    composedSet.b()
                    // Runs until a pass leaves both pending and insertQueue empty; each pass may
                    // refill pending from the rescan below.
                    while (pending.isNotEmpty() || insertQueue.isNotEmpty()) {
                        try {
                            // Only entries present when the pass starts are visited; finally
                            // clears pending even when a composition throws and the branch
                            // returns.
                            val size = pending.size
                            for (i in 0 until size) {
                                val composition = pending[i]
                                // Non-null results of D are queued in applyList for the apply
                                // stage, and each visited composition goes into composedSet so the
                                // rescan skips it.
                                val applied = recomposer.D(composition, modifiedSet)
                                if (applied != null) {
                                    applyList.add(applied)
                                }
                                composedSet.a(composition)
                            }
                        } catch (e: Throwable) {
                            // On any failure E gets the throwable, J0.E0_2.d receives all eight
                            // collections, and the frame ends early without the apply stage; the
                            // outer finally still ends the trace section.
                            recomposer.E(e, null)
                            J0.E0_2.d(
                                recomposer, pending, insertQueue, applyList, lateApplySet, completeSet,
                                modifiedSet, composedSet
                            )
                            return Unit
                        } finally {
                            pending.clear()
                        }
                        // Rescans only when modifiedSet.h() is true or new entries reached
                        // recomposer.h during the pass.
                        if (modifiedSet.h() || recomposer.h.Y != 0) {
                            synchronized(recomposer.b) {
                                val known = recomposer.z()
                                val knownCount = known.size
                                for (i in 0 until knownCount) {
                                    val composition = known[i] as J0.z_2
                                    // A known composition is queued again when it was not composed
                                    // in this frame and w(observedValues) returns true.
                                    if (!composedSet.c(composition) && composition.w(observedValues)) {
                                        pending.add(composition)
                                    }
                                }
                                val invalidations = recomposer.h
                                val count = invalidations.Y
                                var moved = 0
                                for (i in 0 until count) {
                                    val composition = invalidations.c[i] as J0.z_2
                                    // Entries not yet composed and not already pending move to
                                    // pending; the rest shift left by moved. Example: A, B, C, D
                                    // with A and C moved gives moved 2, B copied to index 0 and D
                                    // to index 1.
                                    if (!composedSet.c(composition) && !pending.contains(composition)) {
                                        pending.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        // Compact the remaining entries towards the front.
                                        val items = invalidations.c
                                        items[i - moved] = items[i]
                                    }
                                }
                                // The freed tail from remaining to count is nulled and Y shrinks
                                // to remaining; in the example slots 2 and 3 are nulled and Y
                                // becomes 2.
                                val items = invalidations.c
                                val remaining = count - moved
                                items.fill(null, remaining, count)
                                invalidations.Y = remaining
                            }
                        }
                        // insertQueue is handled only once pending is empty, so compositions
                        // finish before inserts; the outer loop runs again if either list
                        // refilled.
                        if (pending.isEmpty()) {
                            try {
                                J0.E0_2.e(insertQueue, recomposer)
                                while (insertQueue.isNotEmpty()) {
                                    // Elements returned by each C call go into lateApplySet
                                    // through k, and J0.E0_2.e is called again after each round
                                    // until insertQueue is empty.
                                    val inserted = recomposer.C(insertQueue, modifiedSet)
                                    for (element in inserted) {
                                        lateApplySet.k(element)
                                    }
                                    J0.E0_2.e(insertQueue, recomposer)
                                }
                            } catch (e: Throwable) {
                                // Same failure handling as in the composition pass.
                                recomposer.E(e, null)
                                J0.E0_2.d(
                                    recomposer, pending, insertQueue, applyList, lateApplySet, completeSet,
                                    modifiedSet, composedSet
                                )
                                return Unit
                            }
                        }
                    }
                    // The apply stage runs inside a snapshot built from T0.m_2.k(): a T0.A_2 when
                    // that value is a T0.b_2, otherwise a T0.B_2.
                    val currentSnapshot = T0.m_2.k()
                    val snapshot: T0.f_2 = if (currentSnapshot is T0.b_2) {
                        T0.A_2(currentSnapshot, null, null, true, false)
                    } else {
                        T0.B_2(currentSnapshot, null, true, false)
                    }
                    try {
                        // The value from j() is handed back to T0.f_2.q in finally, and only then
                        // does snapshot.c() run, keeping that order on every exit.
                        val previous = snapshot.j()
                        try {
                            if (applyList.isNotEmpty()) {
                                try {
                                    // Every entry goes into completeSet before any d() call, so
                                    // completeSet holds the whole list even if a d() throws;
                                    // finally empties applyList either way.
                                    val completeCount = applyList.size
                                    for (i in 0 until completeCount) {
                                        completeSet.a(applyList[i])
                                    }
                                    val applyCount = applyList.size
                                    for (i in 0 until applyCount) {
                                        applyList[i].d()
                                    }
                                } catch (e: Throwable) {
                                    recomposer.E(e, null)
                                    J0.E0_2.d(
                                        recomposer, pending, insertQueue, applyList, lateApplySet, completeSet,
                                        modifiedSet, composedSet
                                    )
                                    return Unit
                                } finally {
                                    applyList.clear()
                                }
                            }
                            // When lateApplySet.h() is true it is first passed to completeSet.j,
                            // then f() runs on each of its elements; b() in finally runs on every
                            // exit.
                            if (lateApplySet.h()) {
                                try {
                                    completeSet.j(lateApplySet)
                                    // Visits every occupied slot: each metadata byte below 0x80 marks a full slot.
                                    val elements = lateApplySet.b
                                    val metadata = lateApplySet.a
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // A group is skipped when all eight bytes have the top
                                            // bit set and the lowest bit clear, meaning none of
                                            // its slots holds an element.
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L)
                                                != -0x7f7f7f7f7f7f7f80L
                                            ) {
                                                // Yields 8 for groups before lastGroup and 7 for
                                                // lastGroup: with lastGroup 1, group 0 gives
                                                // (-1).inv() = 0, so 8, and group 1 gives (0).inv()
                                                // = -1, ushr 31 = 1, so 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 0x80L) {
                                                        // Index is group times 8 plus slot, and slots shifts
                                                        // right by 8 so the next byte is tested; group 2,
                                                        // slot 3 gives index 19.
                                                        val index = (group shl 3) + slot
                                                        (elements[index] as J0.z_2).f()
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // Only lastGroup has fewer than 8 slots, so this
                                                // exits after it just as the group check below
                                                // would.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    recomposer.E(e, null)
                                    J0.E0_2.d(
                                        recomposer, pending, insertQueue, applyList, lateApplySet, completeSet,
                                        modifiedSet, composedSet
                                    )
                                    return Unit
                                } finally {
                                    lateApplySet.b()
                                }
                            }
                            // Same scan over completeSet, calling g() on each element; it runs
                            // after the d() and f() calls above, and b() in finally runs on every
                            // exit.
                            if (completeSet.h()) {
                                try {
                                    val elements = completeSet.b
                                    val metadata = completeSet.a
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L)
                                                != -0x7f7f7f7f7f7f7f80L
                                            ) {
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 0x80L) {
                                                        val index = (group shl 3) + slot
                                                        (elements[index] as J0.z_2).g()
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    recomposer.E(e, null)
                                    J0.E0_2.d(
                                        recomposer, pending, insertQueue, applyList, lateApplySet, completeSet,
                                        modifiedSet, composedSet
                                    )
                                    return Unit
                                } finally {
                                    completeSet.b()
                                }
                            }
                        } finally {
                            T0.f_2.q(previous)
                        }
                    } finally {
                        snapshot.c()
                    }
                    // These closing steps run only for a frame that got this far; the early
                    // returns above skip them and leave the collections to J0.E0_2.d.
                    synchronized(recomposer.b) {
                        recomposer.w()
                    }
                    T0.m_2.k().m()
                    composedSet.b()
                    modifiedSet.b()
                    recomposer.p = null
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            else -> {
                // Reached for kind 2; items go into listScope in a fixed order: header, optional
                // placeholders, optional state section, entries, the five text sections, footer,
                // bottom item.
                val details = first as ItemDetails
                val selectedState = second as J0.g1_2
                val onPrimaryHeaderAction = sixth as () -> Unit
                val onSecondaryHeaderAction = fourth as () -> Unit
                val onStateAction = third as () -> Unit
                val onTextAction = fifth as () -> Unit
                val onLinkAction = seventh as () -> Unit
                val footerState = eighth as J0.g1_2
                val onFooterAction = ninth as () -> Unit
                val listScope = arg as n0.i_2
                // The header is added whatever the details contain.
                val header = SectionContent(details, onPrimaryHeaderAction, onSecondaryHeaderAction, 6)
                n0.i_2.l(listScope, null, R0.c_2(672450369, header, true), 3)
                if (details.showPlaceholderItems) {
                    // Adds 4 copies of DetailsSingletons.placeholderItem through n0.i_2.n when the
                    // flag is set.
                    n0.i_2.n(listScope, 4, DetailsSingletons.placeholderItem)
                }
                // Reads selectedState.value, not details, so this section follows the selected
                // item; a null value or showDetails false omits it.
                val selected = selectedState.value as ItemDetails?
                if (selected != null && selected.showDetails) {
                    val stateSection = StateSection(selectedState, onStateAction, 1)
                    n0.i_2.l(listScope, null, R0.c_2(536969491, stateSection, true), 3)
                }
                val entries = details.entries
                // Entries appear only when at least one has non-zero length; null, an empty list
                // or one holding only empty items is skipped.
                if (entries != null && entries.isNotEmpty() && entries.any { it.length > 0 }) {
                    val entriesSection = EntriesSection(8, entries, onTextAction)
                    n0.i_2.l(listScope, 2131820797, R0.c_2(-50877645, entriesSection, true), 2)
                }
                val summary = details.summary
                // Each text field is added only when non-null and non-empty; TextSection gets 1 to
                // 5 in this order, and all but the link share onTextAction.
                if (summary != null && summary.length > 0) {
                    val summarySection = TextSection(summary, onTextAction, 1)
                    n0.i_2.l(listScope, 2131820670, R0.c_2(1144665407, summarySection, true), 2)
                }
                val description = details.description
                if (description != null && description.length > 0) {
                    val descriptionSection = TextSection(description, onTextAction, 2)
                    n0.i_2.l(listScope, 2131820788, R0.c_2(704014070, descriptionSection, true), 2)
                }
                val notes = details.notes
                if (notes != null && notes.length > 0) {
                    val notesSection = TextSection(notes, onTextAction, 3)
                    n0.i_2.l(listScope, 2131820780, R0.c_2(-1511311113, notesSection, true), 2)
                }
                val remarks = details.remarks
                if (remarks != null && remarks.length > 0) {
                    val remarksSection = TextSection(remarks, onTextAction, 4)
                    n0.i_2.l(listScope, 2131820833, R0.c_2(568331000, remarksSection, true), 2)
                }
                val linkText = details.linkText
                if (linkText != null && linkText.length > 0) {
                    val linkSection = TextSection(linkText, onLinkAction, 5)
                    n0.i_2.l(listScope, 2131820572, R0.c_2(-1646994183, linkSection, true), 2)
                }
                // Footer and bottom item are added unconditionally, so details with nothing else
                // set still yield header, footer and bottom item.
                val footer = StateSection(footerState, onFooterAction, 2)
                n0.i_2.l(listScope, 2131820676, R0.c_2(-2123071368, footer, true), 2)
                n0.i_2.l(listScope, null, DetailsSingletons.bottomItem, 3)
                return Unit
            }
        }
    }
}

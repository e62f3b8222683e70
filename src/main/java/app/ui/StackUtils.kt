package app.ui

import app.navigation.NavGraph
import app.runtime.SlotStack

/** Collects the values of [graph] and, recursively, of all its nested graphs. */
fun flattenValues(graph: NavGraph): MutableList<Any?> {
    val out: MutableList<Any?> = graph.destinationsByRoute.values.toMutableList()
    // Nested graphs are appended after this graph's own destinations, depth first.
    for (nestedGraph in graph.nestedNavGraphs) {
        out += flattenValues(nestedGraph)
    }
    return out
}

/** Stores [value] at [index], counted from the base of the topmost frame. */
internal fun SlotStack.setSlot(index: Int, value: Any?) {
    // Needs at least one frame; top 10, base 4, index 1 writes slot 7.
    slots[top - frames[frameCount - 1].base + index] = value
}

/** Stores two values at indices counted from the base of the topmost frame. */
internal fun SlotStack.setTwoSlots(a1: Int, a2: Any?, b1: Int, b2: Any?) {
    val base = top - frames[frameCount - 1].base
    slots[base + a1] = a2
    slots[base + b1] = b2
}

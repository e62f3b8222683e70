package app.agenda.ui

// Moves the owner to the half-expanded value, but only when that value has an anchor.
class HalfExpandedEffect(private val owner: Awaitable) {
    suspend fun run() {
        val targetState = owner.anchoredState.currentAnchors()
        // With no anchor for HalfExpanded the effect does nothing and the sheet stays where it is.
        if (targetState.positions.containsKey(SheetValue.HalfExpanded)) {
            Awaitable.animateTo(owner, SheetValue.HalfExpanded)
        }
    }
}

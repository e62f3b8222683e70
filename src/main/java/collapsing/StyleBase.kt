package collapsing

/** What the toolbar's placement reads: the collapsing state its children follow. */
interface StyleBase {
    val state: CollapsingState
}

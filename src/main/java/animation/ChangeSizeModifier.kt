package animation

import app.functions.Callback1
import app.animation.AnimationSpec
import ui.Alignment

data class ChangeSizeModifier(
    val size: Callback1,
    val alignment: Alignment,
    val animationSpec: AnimationSpec,
) {
    // Clipping is always on, so it only shows up as a constant here.
    override fun hashCode(): Int {
        // This uses the chain alignment, size, animationSpec, then the clip constant, each step
        // multiplied by 31. Equal fields therefore always give equal hashes.
        val i = alignment.hashCode() * 31
        val i1 = (size.hashCode() + i) * 31
        val i2 = (animationSpec.hashCode() + i1) * 31
        return true.hashCode() + i2
    }

    override fun toString(): String =
        "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=true)"
}

/*
 * Writes the captured flag into the holder's value, then calls its listener if one is set.
 */
package app.compose2

import kotlin.jvm.internal.Lambda

class SetFlagAndNotify(
    private val ref: DaoHolder,
    private val flag: Boolean,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ref.mValue = flag
        ref.mListener?.invoke()
    }
}

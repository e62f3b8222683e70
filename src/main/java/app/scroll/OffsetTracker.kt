/*
 * Tracks a fractional offset over a source whose type depends on the constructor: a keyframe taken
 * from a list, a state holder, or a scroll source. The range and limit queries cast the source to
 * ProgressKeyframe, while scrollBy casts it to a MutableState holding a Number. Each instance
 * therefore supports only the calls that match the source it was built with.
 */
package app.scroll

import app.keyframes.ProgressKeyframe
import app.runtime.MutableState
import app.runtime.MutableStateHolder
import app.tracks.ProgressTrack

class OffsetTracker : ProgressTrack {
    @JvmField
    val source: Any

    @JvmField
    var fraction: Float

    /**
     * Throws on an empty list. It starts fraction at -1, unlike the 0 used by the state-holder
     * constructor.
     */
    constructor(list: List<*>) {
        this.fraction = -1.0f
        this.source = list[0] as ProgressKeyframe
    }

    constructor(offsetY: MutableStateHolder) {
        this.source = offsetY
        this.fraction = 0f
    }

    constructor(scrollSource: ScrollSource, fraction: Float) {
        this.source = scrollSource
        this.fraction = fraction
    }

    /**
     * Returns true only when value already equals fraction. Otherwise it stores value and returns
     * false.
     */
    override fun setOffsetIfChanged(value: Float): Boolean {
        return if (this.fraction != value) {
            this.fraction = value
            false
        } else true
    }

    override fun getSource(): ProgressKeyframe {
        val keyframe = this.source
        return keyframe as ProgressKeyframe

    }


    /**
     * Ignores value and depends only on the keyframe's isStatic flag.
     */
    override fun isAtLimit(value: Float): Boolean {
        return !(this.source as ProgressKeyframe).isStatic
    }

    override fun getMinValue(): Float {
        return (this.source as ProgressKeyframe).startProgress

    }

    override fun getMaxValue(): Float {
        return (this.source as ProgressKeyframe).endProgress
    }

    // Applies the whole part of the accumulated delta and keeps the fractional rest
    fun scrollBy(delta: Float) {
        // fraction carries the remainder between calls. Fraction 0.3 plus delta 1.9 gives 2.2, so
        // the state grows by 2 and 0.2 stays. toInt truncates toward zero, so -1.5 moves the state
        // by -1 and leaves -0.5.
        val totalDelta = this.fraction + delta
        val wholePart = totalDelta.toInt()
        this.fraction = totalDelta - wholePart
        val mutableState = this.source as MutableState<Any?>
        mutableState.value = (mutableState.value as Number).toInt() + wholePart
    }

    override fun isEmpty(): Boolean {
        return false
    }
}

package color.space

/**
 * A color space in which colors can be represented.
 *
 * Every color space is defined with a color [Model], an id ([colorSpaceId]) and a [name].
 */
abstract class ColorSpace2(
        val colorSpaceId: Int,
        val name: String,
        val model: Model
) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // Ids outside -1..63 are rejected at construction, so every instance's id lies in that
        // range.
        require(colorSpaceId in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toXy(v0: Float, v1: Float, v2: Float): Long

    abstract fun toZ(v0: Float, v1: Float, v2: Float): Float

    abstract fun xyzaToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace2): Long

    /**
     * Returns true if this color space can be converted to the
     * sRGB color space.
     *
     * @return True if this color space can be converted to sRGB.
     */
    open val isSrgbCompatible: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same runtime class, so an instance never equals one of a subclass, even
        // with the same id, name and model.
        if (other !is ColorSpace2 || javaClass != other.javaClass) return false

        if (colorSpaceId != other.colorSpaceId) return false
        if(name != other.name) return false
        return model == other.model
    }

    override fun hashCode(): Int {
        // Built from the same three fields that equals compares, so equal color spaces hash
        // equally.
        return (name.hashCode() * 31 + model.hashCode()) * 31 + colorSpaceId
    }

    final override fun toString() = "$name (id=$colorSpaceId, model=${model})"


}

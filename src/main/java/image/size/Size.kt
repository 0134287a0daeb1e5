package image.size

/** Represents the width and height of a 2D area. */
data class Size(val width: Dimension, val height: Dimension) {

    /**
     * Shared instance, so callers can compare against ORIGINAL without building a new Size.
     */
    companion object {
        /** Both dimensions set to [Dimension.Original]. */
        @JvmField
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}

package image.size

/** Represents the width and height of a 2D area. */
data class Size(val width: ViewDimension, val height: ViewDimension) {

    /**
     * Shared instance, so callers can compare against ORIGINAL without building a new Size.
     */
    companion object {
        /** Both dimensions [ViewDimension.Undefined], the size that leaves an image unscaled. */
        @JvmField
        val ORIGINAL = Size(ViewDimension.Undefined.UNDEFINED, ViewDimension.Undefined.UNDEFINED)
    }
}

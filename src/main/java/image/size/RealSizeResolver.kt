package image.size

/** Always resolves to the given [size]. */
data class RealSizeResolver(val size: Size) : app.image.size.SizeResolver {

    /**
     * Returns immediately without suspending.
     */
    override suspend fun size(): image.size.Size {
        return size
    }
}

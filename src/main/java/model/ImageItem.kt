package model

/**
 * One status file: [date] is its last-modified time, [path] a file path or a document URI, [name]
 * the file name and [type] 0 for an image, 1 for a video.
 */
data class ImageItem(@JvmField val date: Long, @JvmField val path: String, @JvmField val name: String, @JvmField val type: Int)

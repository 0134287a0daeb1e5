package media

/**
 * Kind of a media file, as the viewers tell them apart.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    GIF,
    AUDIO,
    DOCUMENT,
    OTHER
}

package media

/**
 * Kind of a media file, as the previews and the saved-media folders tell them apart.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    GIF,
    AUDIO,
    DOCUMENT,
    OTHER
}

package app.cleaner

/**
 * The numbers do not follow declaration order, so use value, not ordinal, when mapping.
 */
enum class FileType(val value: Int){
    IMAGE(0),
    VIDEO(2),
    DOCUMENT(1),
    VOICE(4),
    WALLPAPER(5),
    GIF(6),
    AUDIO(3),
    OTHER(7);

    companion object
}

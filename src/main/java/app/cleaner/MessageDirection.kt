package app.cleaner

/**
 * The value is kept apart from the ordinal.
 */
enum class MessageDirection(val value: Int) {
    RECEIVED(0),
    SENT(1),
    PRIVATE(2);

    companion object
}

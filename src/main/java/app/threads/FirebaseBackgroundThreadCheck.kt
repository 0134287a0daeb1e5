package app.threads

/**
 * Tells whether the current thread is one of Firebase's background threads.
 */
class FirebaseBackgroundThreadCheck : () -> Any {
    /**
     * Matches by thread-name substring, so any numbered suffix is accepted.
     */
    override fun invoke(): Any {
        val threadName = Thread.currentThread().name
        return threadName.contains("Firebase Background Thread #")
    }
}

package app.threads

/**
 * Tells whether the current thread is one of Firebase's blocking threads.
 */
class FirebaseBlockingThreadCheck : () -> Any {
    /**
     * Matches by thread-name substring, so any numbered suffix is accepted.
     */
    override fun invoke(): Any {
        val threadName = Thread.currentThread().name
        return threadName.contains("Firebase Blocking Thread #")
    }
}

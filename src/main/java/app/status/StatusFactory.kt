package app.status

/**
 * Kind 0 builds live data for the repository's status directory; the monetisation library's kind
 * (its rate-us count from remote config) is not part of this build.
 */
class StatusFactory(private val arg: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return StatusLiveData((arg as StatusRepository).statusDirectory)
            else -> return null
        }
    }
}

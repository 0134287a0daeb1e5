package app.status

import config.ConfigKeys
import remoteconfig.RemoteConfigManager

/**
 * Kind 0 builds live data for the repository's status directory; any other kind reads the rate-us
 * count as an Int.
 */
class StatusFactory(private val arg: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return StatusLiveData((arg as StatusRepository).statusDirectory)
            else -> return (arg as RemoteConfigManager).get(ConfigKeys.PH_RATE_US_COUNT) as Int
        }
    }
}

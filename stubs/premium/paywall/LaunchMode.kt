// Stand-in for the monetisation library's kinds of premium offer screen (the stand-in shows none).
package premium.paywall

enum class LaunchMode {
    START_LIKE_PRO,
    RELAUNCH,
}

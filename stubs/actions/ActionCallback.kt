// Stand-in for the monetisation library's interstitial callback: told when the (never shown) ad is done.
package actions

abstract class ActionCallback {
    open fun onComplete() {}

    open fun onError(error: ActionError) {}
}

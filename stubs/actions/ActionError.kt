// Stand-in for the monetisation library's interstitial error.
package actions

class ActionError(val message: String? = null)

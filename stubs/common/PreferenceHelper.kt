// Stand-in for the monetisation library's preference store, where its permission requester notes
// each permission once granted. Nothing reads the note back; this keeps nothing.
package common

object PreferenceHelper {
    @JvmStatic
    fun put(key: String, value: String) {}
}

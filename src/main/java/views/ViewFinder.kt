package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view of a binding below the binding's root.
 */
object ViewFinder {

    /**
     * Searches the children of rootView (not rootView itself) for the view with the given id.
     */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}

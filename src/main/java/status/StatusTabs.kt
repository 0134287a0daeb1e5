package status

import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment

/** The status saver's pages in tab order: available, then saved. */
object StatusTabs {
    fun getFragmentsList(): List<Fragment> = listOf(AvailableStatusFragment(), SavedStatusFragment())
}

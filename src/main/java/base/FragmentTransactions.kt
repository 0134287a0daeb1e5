package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talredor.iquitos.mainapp.R

/**
 * Puts this fragment in the screen's fragment container of [manager] in place of what is there.
 */
fun Fragment.replaceWithFragment(manager: FragmentManager, tag: String) {
    manager.beginTransaction().replace(R.id.fragment_container, this, tag).commitAllowingStateLoss()
}

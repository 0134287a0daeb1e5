package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talredor.iquitos.mainapp.R

/** Views of fragment_content: the child screen's container and the bottom bar. */
class FragmentContentBinding(val root: View, val bottomBar: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentContentBinding {
            val root = inflater.inflate(R.layout.fragment_content, parent, attachToParent)
            return FragmentContentBinding(root, root.findViewById(R.id.bottomBar))
        }
    }
}

package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of dialog_monitored_apps_selector; doneButton is the "add apps" row under the list.
 */
class DialogMonitoredAppsSelectorBinding(
    val root: ConstraintLayout,
    val closeButton: ImageView,
    val doneButton: LinearLayout,
    val recyclerView: RecyclerView,
    val divider: View
)

package O9

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R
import xyz.sangcomz.stickytimelineview.TimeLineRecyclerView

/**
 * Views of the recovered-media screen (layout recovered_medias). The list and permission handlers
 * name some of them by their role: the empty state, the list and its delete-all action.
 */
class RecoveredMediasBinding(
    val root: ConstraintLayout,
    val animationView: LottieAnimationView,
    val badge: MaterialButton,
    val deleteAllButton: MaterialButton,
    val shareButton: MaterialButton,
    val rootLayout: ConstraintLayout,
    val recyclerView: TimeLineRecyclerView,
    val tvTitle: TextView,
    val tvSubtitle: TextView
) {
    val noMediaImage: LottieAnimationView get() = animationView
    val emptyMessage: TextView get() = tvTitle
    val noMediaNotice: TextView get() = tvSubtitle
    val fetchingNotice: MaterialButton get() = badge
    val mediaList: TimeLineRecyclerView get() = recyclerView
    val mediaFilterer: MaterialButton get() = deleteAllButton
    val helpAction: MaterialButton = root.findViewById(R.id.btn_help)
    val progress: View = root.findViewById(R.id.progress)
}

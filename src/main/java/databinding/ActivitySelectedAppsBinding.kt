package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R

/**
 * View binding of activity_selected_apps.
 */
class ActivitySelectedAppsBinding(val root: LinearLayout, val doneButton: MaterialButton) {

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySelectedAppsBinding =
            bind(inflater.inflate(R.layout.activity_selected_apps, null, false))

        fun bind(view: View): ActivitySelectedAppsBinding =
            ActivitySelectedAppsBinding(view as LinearLayout, view.findViewById(R.id.done_button))
    }
}

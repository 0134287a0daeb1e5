package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R

/** Views of activity_main: the old home's toolbar, screen container and drawer. */
class ActivityMainBinding(
    val root: DrawerLayout,
    val drawerLayout: DrawerLayout,
    val toolbar: MaterialToolbar,
    val navigationView: NavigationView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            bind(inflater.inflate(R.layout.activity_main, null, false))

        fun bind(view: View): ActivityMainBinding = ActivityMainBinding(
            view as DrawerLayout,
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.navigationView),
        )
    }
}

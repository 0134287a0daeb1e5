/*
 * Shows eight messaging and social apps, stores each as a MonitoredApp through the notification
 * view model, and lets the user leave. onCreate resolves the view model from a Kodein-injected
 * factory and builds the app list. It inserts every entry, then hands the same list to an
 * AppsAdapter whose tap callback inserts the tapped app again. Done ends the task's activity
 * stack, while back ends only this screen.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb

import adapters.AppsAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import com.telriro.premiumhelper.e_2
import databinding.ActivitySelectedAppsBinding
import app.dialogs.AnalyticsTracker
import models.AppItem
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import app.warm.viewmodels.MonitoredAppNotificationViewModel
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory

class SelectedAppsActivity : BaseActivity(), KodeinAware {

    override val kodein: Kodein by kodein() // Super Lazy / Thread Safty mode is LazyThreadSafetyMode.SYNCHRONIZED

    /**
     * Resolved from the Kodein container on first read, which here happens at the
     * ViewModelProvider call in onCreate.
     */
    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance() // Super Lazy

    /**
     * Null means no trigger, so injected properties are retrieved on their first access.
     */
    override val kodeinTrigger: KodeinTrigger? get() = null // You can pass an initialization trigger to the context.


    private lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel

    private lateinit var binding: ActivitySelectedAppsBinding

    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivitySelectedAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()

        e_2.a_2.a().m.s("apps_screen")

        // ViewModelProvider reuses the instance held for this activity across configuration
        // changes, but the inserts below still run on each onCreate.
        monitoredAppNotificationViewModel = ViewModelProvider(this, viewModelFactory).get(MonitoredAppNotificationViewModel::class.java)


        // List order is the display order in the recycler; the third argument is the package name
        // that becomes MonitoredApp.appId.
        var appList: List<AppItem> = listOf(
            AppItem(R.drawable.ic_whatsapp, getString(R.string.app_name_whatsapp), "com.whatsapp"),
            AppItem(R.drawable.ic_viber, getString(R.string.app_name_viber), "com.viber.voip"),
            AppItem(R.drawable.ic_signal, getString(R.string.app_name_signal), "org.thoughtcrime.securesms"),
            AppItem(R.drawable.ic_telegram, getString(R.string.app_name_telegram), "org.telegram.messenger"),
            AppItem(R.drawable.ic_facebook, getString(R.string.app_name_fb), "com.facebook.katana"),
            AppItem(R.drawable.ic_instagram, getString(R.string.app_name_instagram), "com.instagram.android"),
            AppItem(R.drawable.ic_twitter, getString(R.string.app_name_twitter), "com.twitter.android"),
            AppItem(R.drawable.ic_threads, getString(R.string.app_name_threads), "com.instagram.barcelona"),
        )

        // insert
        for(app in appList) {
            // appId is the package name, and every onCreate submits all eight entries.
            val menuItem = MonitoredApp(
                appId =  app.appPackage,
                name = app.name
            )
            monitoredAppNotificationViewModel.insertAppItem(menuItem)
        }


        val recyclerView: RecyclerView = findViewById(R.id.recycler)
        // The callback builds MonitoredApp positionally, so appId must stay the first constructor
        // parameter and name the second.
        recyclerView.adapter = AppsAdapter(appList) { app ->
            monitoredAppNotificationViewModel.insertAppItem(MonitoredApp(app.appPackage, app.name))
        }


        // Done
        binding.doneButton.setOnClickListener(View.OnClickListener {
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, unlike the back button.
            finishAffinity()
        })

        AnalyticsTracker.showFeatureOnce(this, AnalyticsTracker.ScreenEvent.SCAN_DELETED)


        val backButton: ImageView = findViewById(R.id.back_button)
        backButton.setOnClickListener(View.OnClickListener {
            finish()
        })

        // Pad the root layout by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge drawing is on, so padding keeps content clear of the system bars;
            // returning the insets unconsumed lets child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


    }


}

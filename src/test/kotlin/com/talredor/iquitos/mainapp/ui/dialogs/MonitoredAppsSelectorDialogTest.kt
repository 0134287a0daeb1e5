package com.talredor.iquitos.mainapp.ui.dialogs

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapters.MonitoredAppsAdapter
import app.support.AppPrefs
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.data.db.entities.MonitoredApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Two messengers and one other app are installed; the selector shows the stored apps and its
 * "add" row opens the picker (AppSelectorDialog), whose check boxes add and remove apps.
 */
@RunWith(RobolectricTestRunner::class)
class MonitoredAppsSelectorDialogTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val reported = mutableListOf<String>()

    @Before
    fun setUp() {
        AppsTestSupport.bindRoomService(app)
        AppsTestSupport.install(app, "com.whatsapp", "WhatsApp", launchable = true)
        AppsTestSupport.install(app, "org.telegram.messenger", "Telegram", launchable = true)
        AppsTestSupport.install(app, "com.example.notes", "Notes", launchable = true)
        AppsTestSupport.install(app, "com.example.service", "Service", launchable = false)
    }

    private fun store(vararg ids: String) = runBlocking(Dispatchers.IO) {
        ids.forEach { AppsTestSupport.repository(app).insert(MonitoredApp(it, it)) }
    }

    private fun themedActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()

    private fun openSelector(activity: AppCompatActivity = themedActivity()): MonitoredAppsSelectorDialog {
        val dialog = MonitoredAppsSelectorDialog()
        dialog.selectionListener = object : MonitoredAppsAdapter.AppFilter {
            override fun matches(app: MonitoredApp): Boolean = reported.add(app.appId)
        }
        dialog.show(activity.supportFragmentManager, "dialog")
        AppsTestSupport.waitUntil("selector") { dialog.view != null }
        return dialog
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** Opens the picker from the selector's "add" row once the selector shows the [stored] apps. */
    private fun openPicker(selector: MonitoredAppsSelectorDialog, stored: Int): RecyclerView {
        val monitored = selector.requireView().findViewById<RecyclerView>(R.id.rv_monitored_apps)
        AppsTestSupport.waitUntil("stored apps") { monitored.childCount == stored }
        selector.requireView().findViewById<View>(R.id.ll_add_apps).performClick()
        return pickerList(selector)
    }

    /** The picker that [selector] shows, once it lists the installed apps. */
    private fun pickerList(selector: MonitoredAppsSelectorDialog): RecyclerView {
        AppsTestSupport.waitUntil("picker") { selector.childFragmentManager.fragments.isNotEmpty() }
        val picker = selector.childFragmentManager.fragments.single() as AppSelectorDialog
        AppsTestSupport.waitUntil("picker view") { picker.view != null }
        val list = picker.requireView().findViewById<RecyclerView>(R.id.app_selector_list)
        // The three launchable apps installed here and this app itself.
        AppsTestSupport.waitUntil("installed apps") { list.childCount >= 4 && !isBusy(list) }
        return list
    }

    private fun isBusy(list: RecyclerView) = list.adapter!!.itemCount != list.childCount

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.textAppName).text.toString() }

    private fun checkBox(list: RecyclerView, name: String): CheckBox =
        rows(list).single { it.findViewById<TextView>(R.id.textAppName).text == name }.findViewById(R.id.checkBox)

    @Test
    fun showsTheStoredAppsWithTheChosenOneCheckedAndReportsARowTap() {
        store("com.whatsapp", "org.telegram.messenger")
        AppPrefs.lastSessionApps = "org.telegram.messenger"
        val selector = openSelector()

        val list = selector.requireView().findViewById<RecyclerView>(R.id.rv_monitored_apps)
        AppsTestSupport.waitUntil("stored apps") { list.childCount == 2 }
        val ticked = rows(list).associate {
            it.findViewById<TextView>(R.id.app_name).text.toString() to (it.findViewById<View>(R.id.app_cb).visibility == View.VISIBLE)
        }
        assertEquals(mapOf("com.whatsapp" to false, "org.telegram.messenger" to true), ticked)

        rows(list).first { it.findViewById<TextView>(R.id.app_name).text == "com.whatsapp" }.performClick()
        assertEquals(listOf("com.whatsapp"), reported)
        AppsTestSupport.waitUntil("dismissed") { selector.dialog == null }
    }

    @Test
    fun aRowReusedForAnotherAppHidesTheCheck() {
        val activity = themedActivity()
        val adapter = MonitoredAppsAdapter(activity).apply {
            apps = listOf(MonitoredApp("com.whatsapp", "WhatsApp"), MonitoredApp("org.telegram.messenger", "Telegram"))
            selectedAppId = "com.whatsapp"
        }
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.app_cb).visibility)
    }

    @Test
    fun pickerListsSelectedThenMessengersThenOtherLaunchableApps() {
        store("org.telegram.messenger")
        val list = openPicker(openSelector(), 1)

        val names = names(list)
        // The other launchable apps include this app itself (its launcher activity).
        assertEquals(listOf("Telegram", "WhatsApp"), names.take(2))
        assertTrue("Notes" in names.drop(2))
        assertFalse("Service" in names)
        assertEquals(listOf(true, false, false), names.take(3).map { checkBox(list, it).isChecked })
    }

    @Test
    fun checkingAnAppStoresIt() {
        store("org.telegram.messenger")
        val list = openPicker(openSelector(), 1)

        checkBox(list, "Notes").performClick()
        AppsTestSupport.assertStored(app, setOf("org.telegram.messenger", "com.example.notes"))
    }

    @Test
    fun thePickerStaysWorkingWhenTheScreenIsRecreated() {
        store("org.telegram.messenger")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        openPicker(openSelector(screen.get()), 1)

        screen.recreate()
        val selector = screen.get().supportFragmentManager.findFragmentByTag("dialog") as MonitoredAppsSelectorDialog
        val list = pickerList(selector)
        assertTrue(checkBox(list, "Telegram").isChecked)
        checkBox(list, "Notes").performClick()
        AppsTestSupport.assertStored(app, setOf("org.telegram.messenger", "com.example.notes"))
    }

    @Test
    fun uncheckingAsksAndThenRemovesTheApp() {
        store("org.telegram.messenger", "com.whatsapp")
        val list = openPicker(openSelector(), 2)

        checkBox(list, "WhatsApp").performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppsTestSupport.assertStored(app, setOf("org.telegram.messenger"))
    }

    @Test
    fun uncheckingTheLastAppIsRefused() {
        store("org.telegram.messenger")
        val list = openPicker(openSelector(), 1)

        checkBox(list, "Telegram").performClick()
        AppsTestSupport.waitUntil("row redrawn") { checkBox(list, "Telegram").isChecked }
        assertEquals(app.getString(R.string.should_have_one_app_at_least), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        AppsTestSupport.assertStored(app, setOf("org.telegram.messenger"))
    }
}

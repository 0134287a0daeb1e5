package com.talredor.iquitos.mainapp.ui.status

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceStore
import app.status.listeners.ListChangeObserver
import app.support.AppPrefs
import app.support.PermissionList
import app.util.ClickGuard
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.StatusSaverFragment
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.PermissionActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.StatusSaverActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import com.talredor.iquitos.warm.internal.getMediaStoragePath
import java.io.File
import java.time.Duration
import model.ImageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Android creates the manifest's providers at start-up; Robolectric leaves that to the test. The
     * preference store keeps the first App's preferences for the whole run, so each test's App gets
     * its own.
     */
    @Before
    fun createProviders() {
        PreferenceStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(StatusSaverInitProvider::class.java, "com.talredor.iquitos.whatsweb.statussaverinitprovider")
        val files = app.packageManager.resolveContentProvider("com.talredor.iquitos.whatsweb.provider", PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(files)
    }

    private val sdk = Build.VERSION.SDK_INT

    /** The code before Android 11 reads the statuses folder directly; the runtime stays SDK 35. */
    private fun seeAndroid10() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Two images and a video, newest first "new.jpeg", "mid.mp4", "old.jpg", and a file that is no status. */
    private fun putStatuses(folder: File) {
        folder.mkdirs()
        listOf("old.jpg" to 1_000_000L, "mid.mp4" to 2_000_000L, "new.jpeg" to 3_000_000L, "notes.txt" to 4_000_000L)
            .forEach { (name, time) -> File(folder, name).apply { writeText(name) }.setLastModified(time) }
    }

    private fun startSaver(): ActivityController<StatusSaverActivity> {
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions())
        return Robolectric.buildActivity(StatusSaverActivity::class.java).setup()
    }

    private inline fun <reified T : Fragment> ActivityController<StatusSaverActivity>.tab(): T {
        val saver = get().supportFragmentManager.findFragmentByTag(StatusSaverFragment.TAG) as StatusSaverFragment
        return saver.childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun ActivityController<StatusSaverActivity>.availableNames(): List<String> =
        tab<AvailableStatusFragment>().statusAdapter.statuses.map { it.name }

    /** The saver on Android 10 once its available tab lists the three statuses of [putStatuses]. */
    private fun startWithStatuses(): ActivityController<StatusSaverActivity> {
        seeAndroid10()
        putStatuses(File(getMediaStoragePath(), ".Statuses"))
        val saver = startSaver()
        waitUntil { saver.availableNames().size == 3 }
        return saver
    }

    private fun openPreview(name: String, type: Int): StatusPreviewActivity {
        val intent = Intent(app, StatusPreviewActivity::class.java)
            .putExtra(StatusPreviewActivity.EXTRA_STATUS_NAME, name)
            .putExtra(StatusPreviewActivity.EXTRA_STATUS_TYPE, type)
        val preview = Robolectric.buildActivity(StatusPreviewActivity::class.java, intent).setup().get()
        waitUntil { preview.items.isNotEmpty() }
        return preview
    }

    @Test
    fun homeCardOpensTheStatusSaverThroughThePermissionScreen() {
        seeAndroid10()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        shadowOf(app).grantPermissions(*PermissionList.requiredPermissions())
        val home = Robolectric.buildActivity(WhatsWebMainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.whatsappWebCard).performClick()
        val permission = shadowOf(home).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, permission.intent.component!!.className)

        // The permission screen returns once notification access is given.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        shadowOf(home).receiveResult(permission.intent, Activity.RESULT_OK, null)
        assertEquals(StatusSaverActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun availableTabListsTheStatusesNewestFirst() {
        val saver = startWithStatuses()
        assertEquals(listOf("new.jpeg", "mid.mp4", "old.jpg"), saver.availableNames())
        val grid = saver.tab<AvailableStatusFragment>().binding
        assertEquals(View.GONE, grid.shimmer.visibility)
        assertEquals(View.GONE, grid.tvNoSavedStatusHeading.visibility)
    }

    @Test
    fun theScreensPagerHasATitleForEachPage() {
        getMediaStoragePath().mkdirs()
        val pager = startSaver().get().pagerAdapter
        assertEquals(listOf(null, null), (0 until pager.count).map { pager.getPageTitle(it) })
    }

    @Test
    fun aTapAfterANewerStatusArrivesOpensTheTappedStatus() {
        val saver = startWithStatuses()
        val fragment = saver.tab<AvailableStatusFragment>()
        val first = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val newer = ImageItem(4_000_000L, File(getMediaStoragePath(), ".Statuses/newer.jpg").path, "newer.jpg", 0)
        ListChangeObserver(0, fragment).onChanged(listOf(newer) + fragment.statusAdapter.statuses)
        waitUntil { saver.availableNames().size == 4 }

        // The row that showed "new.jpeg" moved down without being bound again.
        first.performClick()
        assertEquals("new.jpeg", shadowOf(saver.get()).nextStartedActivity.getStringExtra(StatusPreviewActivity.EXTRA_STATUS_NAME))
    }

    @Test
    @Config(qualifiers = "w160dp-h480dp")
    fun aNarrowWindowShowsTheStatusesInOneColumn() {
        val saver = startWithStatuses()
        for (grid in listOf(saver.tab<AvailableStatusFragment>().binding.recyclerView, saver.tab<SavedStatusFragment>().binding.recyclerView)) {
            assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
        }
    }

    @Test
    fun folderPickStoresTheTreeAndListsTheStatusesThroughIt() {
        val media = File(app.filesDir, "tree/Media")
        putStatuses(File(media, ".Statuses"))
        // The messaging app's own folder, which from Android 11 only the picked tree can read.
        File(getMediaStoragePath(), ".Statuses").mkdirs()
        Robolectric.setupContentProvider(TreeProvider::class.java, TreeProvider.AUTHORITY).root = media.parentFile!!
        shadowOf(MimeTypeMap.getSingleton()).apply {
            addExtensionMimeTypeMapping("jpg", "image/jpeg")
            addExtensionMimeTypeMapping("mp4", "video/mp4")
        }
        val saver = startSaver()
        val button = saver.get().findViewById<View>(R.id.button)
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        val picker = shadowOf(saver.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "Media")
        shadowOf(saver.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))

        assertEquals(tree.toString(), AppPrefs.documentTreeLocation)
        assertEquals(View.GONE, button.visibility)
        waitUntil { saver.availableNames().size == 3 }
        assertEquals(listOf("new.jpeg", "mid.mp4", "old.jpg"), saver.availableNames())

        // Android 11+ save: a copy read through the tree, and the toast that says so
        val preview = openPreview("new.jpeg", saver.tab<AvailableStatusFragment>().statusAdapter.statuses[0].type)
        preview.binding.view2.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.storage_save_success), ShadowToast.getTextOfLatestToast())
        assertEquals("new.jpeg", File(app.getExternalFilesDir(null), "Saved_Statuses/new.jpeg").readText())
    }

    @Test
    fun previewOpensOnTheTappedStatusAndSavePutsACopyInTheSavedTab() {
        val saver = startWithStatuses()
        val grid = saver.tab<AvailableStatusFragment>().binding.recyclerView
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tapped = shadowOf(saver.get()).nextStartedActivity
        assertEquals("new.jpeg", tapped.getStringExtra(StatusPreviewActivity.EXTRA_STATUS_NAME))

        val preview = openPreview("new.jpeg", tapped.getIntExtra(StatusPreviewActivity.EXTRA_STATUS_TYPE, -1))
        assertEquals("new.jpeg", preview.getItemAt(preview.binding.pager.currentItem)!!.name)

        preview.binding.view2.performClick()
        val copy = File(Environment.getExternalStorageDirectory(), "Saved_Statuses/new.jpeg")
        waitUntil { copy.exists() }
        preview.finish()
        saver.pause().stop().destroy()

        val again = startSaver()
        waitUntil { again.tab<SavedStatusFragment>().savedStatusAdapter.statuses.isNotEmpty() }
        assertEquals(listOf("new.jpeg"), again.tab<SavedStatusFragment>().savedStatusAdapter.statuses.map { it.name })
    }

    @Test
    fun shareBuildsAChooserWithAContentUri() {
        seeAndroid10()
        putStatuses(File(getMediaStoragePath(), ".Statuses"))
        val preview = openPreview("mid.mp4", 0)
        // The share guard's last tap may come from an earlier test's clock.
        ClickGuard.lastClickTime = 0L
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        preview.binding.view3.performClick()

        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.talredor.iquitos.whatsweb.provider", uri.authority)
    }

    @Test
    fun deleteRemovesASavedStatusAndClosesThePreviewOfTheLastOne() {
        seeAndroid10()
        val saved = File(Environment.getExternalStorageDirectory(), "Saved_Statuses")
        putStatuses(saved)
        File(saved, "old.jpg").delete()
        File(saved, "mid.mp4").delete()
        val preview = openPreview("new.jpeg", 1)
        assertEquals(View.VISIBLE, preview.binding.view1.visibility)
        assertEquals(View.GONE, preview.binding.view2.visibility)

        preview.binding.view1.performClick()
        waitUntil { !File(saved, "new.jpeg").exists() }
        assertTrue(preview.isFinishing)
        assertFalse(File(saved, "new.jpeg").exists())
    }
}


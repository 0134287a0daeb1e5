package com.talredor.iquitos.mainapp

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import com.talredor.iquitos.warm.services.WHATSAPP_PACKAGE
import model.AppModel
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import app.bootstrap.AppModuleInitializer
import com.talredor.iquitos.mainapp.ui.onboarding.OnboardingActivity
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsDeletedActivity
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.WarmNotificationActions
import com.talredor.iquitos.warm.WarmPreferences
import com.talredor.iquitos.warm.data.db.entities.WAWatcherKeyword
import com.telriro.premiumhelper.Configuration
import com.telriro.premiumhelper.PremiumHelper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * The application: its Kodein container (built by [AppModuleInitializer]), the monetisation
 * library's configuration, and the icons and notification taps the warm library asks for.
 */
class App : Application(), KodeinAware, WarmPreferences, WarmNotificationActions {

    override val kodein = Kodein.lazy(init = AppModuleInitializer(this))

    override fun onCreate() {
        super.onCreate()
        instance = this
        PremiumHelper.initialize(
            this,
            Configuration(
                mainActivityClass = WhatsWebMainActivity::class.java,
                introActivityClass = OnboardingActivity::class.java,
            ),
        )
        // Set before setAppContext, which creates the notification channels.
        WarmInitProvider.warmPreferences = this
        WarmInitProvider.warmNotificationActions = this
        WarmInitProvider.setAppContext(this)
    }

    override fun getNotificationDrawableResourceId(): Int = R.drawable.ic_notification

    override fun getNotificationMipmapResourceId(): Int = R.mipmap.ic_launcher

    /**
     * Opens the keyword's matching messages.
     */
    override fun getWatcherNotificationClickIntent(context: Context, keyword: WAWatcherKeyword): PendingIntent {
        val intent = screen(context, KeywordChatActivity::class.java)
            .putExtra("Keyword Name", keyword.key)
            .putExtra("Monitoring Status", keyword.isMonitoring)
        return PendingIntent.getActivity(context, keyword.key.hashCode(), intent, PENDING_FLAGS)
    }

    /**
     * Opens the chat that lost the message.
     */
    override fun getDeletedMessageNotificationClickIntent(context: Context, chatName: String): PendingIntent {
        val intent = screen(context, ChatActivity::class.java).putExtra("WAChat Name", chatName)
        return PendingIntent.getActivity(context, chatName.hashCode(), intent, PENDING_FLAGS)
    }

    /**
     * Opens the deleted-data screen on its media page.
     */
    override fun getDeletedMediaNotificationClickIntent(context: Context): PendingIntent {
        val intent = screen(context, WhatsDeletedActivity::class.java).putExtra("EXTRA_START_FRAGMENT", 2)
            .putExtra("app_model", AppModel("WhatsApp", WHATSAPP_PACKAGE))
        return PendingIntent.getActivity(context, 0, intent, PENDING_FLAGS)
    }

    private fun screen(context: Context, screen: Class<out Activity>): Intent =
        Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    companion object {
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        @JvmStatic
        lateinit var instance: App
            private set

        @JvmStatic
        val app: App
            get() = instance

        @JvmStatic
        val res: Resources
            get() = instance.resources

        @JvmStatic
        fun appContext(): Context = instance.applicationContext
    }
}

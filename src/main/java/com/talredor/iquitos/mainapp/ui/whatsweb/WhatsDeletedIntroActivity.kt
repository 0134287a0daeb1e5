package com.talredor.iquitos.mainapp.ui.whatsweb

import android.content.Intent
import android.os.Bundle

import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity

import model.AppModel

import settings.AppSettings

class WhatsDeletedIntroActivity : AppIntroActivity() {

    var appModel: AppModel? = null

    override fun I() {

        val extras = intent.extras
        // A missing extra gives "", which falls to the default WhatsDeletedActivity.
        val startOnFinish = extras?.getString("start_on_finish") ?: ""

        val pack = appModel?.packageName
        // Any package other than WhatsApp is stored as "other"
        val appPack = if (pack != null && pack != "com.whatsapp") "other" else "com.whatsapp"

        // Both branches store the same value. A null model or "com.whatsapp" stores
        // "com.whatsapp", and any other package such as "a.b" stores "other".
        if (appPack == "com.whatsapp") {
            AppSettings.setSelectedApp(this, appPack)
        } else {
            val model = appModel?.packageName
            AppSettings.setSelectedApp(
                this,
                if (model == null || model == "com.whatsapp") "com.whatsapp" else "other"
            )
        }

        val screenToGo = when (startOnFinish) {
            "CleanerMainActivity" -> CleanerMainActivity::class.java
            "StatusSaverActivity" -> StatusSaverActivity::class.java
            else -> {
                WhatsDeletedActivity::class.java
            }
        }
        val starterIntent = Intent(this, screenToGo)
        // "app_model" is forwarded only when a model was received.
        appModel?.let { starterIntent.putExtra("app_model", it) }
        startActivity(starterIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        extras?.also {
            it.getSerializable("app_model")?.also {
                if (it is AppModel) {
                    appModel = it
                }
            }
        }
    }


}

/*
 * Implements several callback interfaces over one target, and opcode matters only in invoke.
 * There, opcode 0 forwards to kb0.d, and any other opcode reports the DecoderStats in target to
 * the given AnalyticsCallback. The create, apply and preference-click methods each cast target to
 * the type they need.
 */
package app.callbacks

import analytics.AnalyticsCallback
import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import components.ComponentCreator
import components.ComponentScope
import components.QualifiedKey
import decoder.DecoderStats
import functions.Mapper
import util.ListenerGroup
import yads.af_2
import yads.kb0
import yads.mf1
import yads.ye_2

class PreferenceActionListener(@JvmField val target: Any?, @JvmField val opcode: Int) : mf1,
    ComponentCreator<Any?>, Mapper<Any?, Any?>, ListenerGroup.Event<Any?>,
    Preference.OnPreferenceClickListener {

    /**
     * Keeps only the stats, with opcode 3; the event info is not stored.
     */
    constructor(eventInfo: AnalyticsCallback.EventInfo?, stats: DecoderStats?) : this(stats, 3)

    override fun invoke(primaryData: Any?) {
        when (opcode) {
            0 -> kb0.d(target as ye_2, primaryData as af_2)

            else -> (primaryData as AnalyticsCallback).onStatsReported(target as DecoderStats)
        }
    }

    override fun create(scope: ComponentScope): Any? {
        return RemoteConfigRegistrar.a(target as QualifiedKey, scope)
    }

    override fun apply(p0: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.w(target as com.applovin.impl.sdk.ad.b_2, p0 as com.applovin.impl.h5_2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        com.telriro.premiumhelper.e_2.a_2.a().J

        // A null or non-Activity context skips the call, yet returning true still marks the click
        // as handled.
        val context = target as Context?
        val activity = if (context is Activity) context else null
        if (activity != null) com.telriro.premiumhelper.e_2.a_2.a().j(activity)
        return true
    }
}

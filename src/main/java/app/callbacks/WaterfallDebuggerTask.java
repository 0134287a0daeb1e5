/*
 * Holds two objects that are used by three callbacks. a(Activity) passes the first as an n_2, the
 * second as a k_2 and the activity to q_2.d. execute reports every entry of a HashMap through
 * target.i.g. invoke passes both objects with an af_2 to kb0.a.
 */
package app.callbacks;

import Y5.c_2;

import android.app.Activity;

import b6.m_2;

import com.applovin.impl.n_2;
import com.applovin.impl.q_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import yads.af_2;
import yads.ee2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class WaterfallDebuggerTask implements mf1, d6.b_2.a_2, com.applovin.impl.d_2.b_2 {
    public final Object first;
    public final Object second;

    public WaterfallDebuggerTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void a(Activity activity) {
        k_2 sdk = (k_2) this.second;
        // The activity must be a MaxDebuggerAdUnitWaterfallsListActivity, otherwise this cast
        // throws ClassCastException.
        MaxDebuggerAdUnitWaterfallsListActivity maxDebuggerAdUnitWaterfallsListActivity = (MaxDebuggerAdUnitWaterfallsListActivity) activity;
        q_2.d((n_2) this.first, sdk, maxDebuggerAdUnitWaterfallsListActivity);
    }

    @Override
    public final Object execute() {
        m_2 target = (m_2) this.first;
        // getClass throws NullPointerException when the target is null, even if the map is empty.
        target.getClass();
        // For each entry, g receives the Integer value widened to long, the INVALID_PAYLOD reason
        // and the String key. HashMap order is unspecified, and an empty map produces no calls.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
            long intValue = ((Integer) entry.getValue()).intValue();
            c_2.a_2 reason = c_2.a_2.INVALID_PAYLOD;
            String str = (String) entry.getKey();
            target.i.g(intValue, reason, str);
        }
        // The result is null in every case, so callers of execute get no value back.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // The second object is read here as an ee2, unlike the HashMap in execute and the k_2 in
        // a, so each instance suits only one of these callbacks.
        ee2 configValue = (ee2) this.second;
        af_2 result = (af_2) obj;
        kb0.a((ye_2) this.first, configValue, result);
    }
}

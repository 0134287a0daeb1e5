/*
 * Returns one of three values by kind: a splash step chosen from the device manufacturer and API
 * level, a number after running a TimedAction, or a flattened list from a ProviderGroup. this$0
 * must have the type each kind casts it to, or ClassCastException follows.
 */
package app.splash;

import actions.TimedAction;

import android.os.Build;

import collections.CollectionUtils;
import collections.EmptyList;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import functions.ValueProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import reflection.KProperty;

import registry.ProviderGroup;

public final class MultiSourceSupplier implements ValueProvider {
    public final int kind;
    public final Object this$0;

    public MultiSourceSupplier(Object obj, int kind) {
        this.kind = kind;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PHSplashActivity.h;
                int sdkInt = Build.VERSION.SDK_INT;
                int isApi31Or32 = (sdkInt == 32 ? 1 : 0) | (sdkInt == 31 ? 1 : 0);
                boolean isXiaomi = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
                PHSplashActivity activity = (PHSplashActivity) this.this$0;
                // The manufacturer check comes first: a matching device on API 34 still gets
                // LoaderSplashStep rather than ModernSplashStep, while any other device on API 30
                // gets a plain ContextHolder.
                if (isXiaomi) {
                    return new LoaderSplashStep(activity);
                }
                if (sdkInt >= 33) {
                    return new ModernSplashStep(activity);
                }
                if (isApi31Or32 != 0) {
                    return new LoaderSplashStep(activity);
                }
                return new ContextHolder(activity);
            case 1:
                ((TimedAction) this.this$0).invoke();
                // The action runs first, then 5 × 60000 = 300000 is returned.
                return Long.valueOf(5L).longValue() * 60000;
            default:
                ProviderGroup group = (ProviderGroup) this.this$0;
                List sources = group.sources;
                ArrayList arrayList = new ArrayList();
                int size = ((Collection) sources).size();
                for (int i = 0; i < size; i++) {
                    // Each provider must return a List; items keep provider order, so [a, b]
                    // followed by [c] gives [a, b, c].
                    CollectionUtils.addAll((Iterable) (List) ((ValueProvider) sources.get(i)).invoke(), arrayList);
                }
                // Replacing sources after the loop keeps a later call from invoking the same
                // providers again.
                group.sources = EmptyList.INSTANCE;
                return arrayList;
        }
    }
}

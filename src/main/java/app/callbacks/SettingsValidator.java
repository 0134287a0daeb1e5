/*
 * Bundles a Long validator, a system-settings reader, a bundle decoder and a callback that
 * dispatches on kind. kind is set at construction and selects the branch in invoke.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;

import com.applovin.impl.sdk.l;
import com.yandex.div.internal.parser.ValueValidator;

import app.analytics.Source;
import app.common.Binder;
import app.player.Session;

import yads.wq;
import yads.xq;
import yads.yl1;

// Multi-shim class
public final class SettingsValidator implements wq, l.d_2, Binder.Callback, ValueValidator {
    public final int kind;
    public SettingsValidator(int kind) {
        this.kind = kind;
    }

    public SettingsValidator(Source.Callback callback, String deviceName) {
        // Both arguments are ignored; instances built this way always have kind 3.
        this.kind = 3;
    }

    /**
     * Evaluates whether the value matches the condition.
     *
     * @param value value to check
     * @return bool result
     */
    @Override
    public boolean isValid(Object value) {
        int kind = this.kind;
        Long number = (Long) value;
        // Both branches apply the same rule, so every kind accepts a Long that is zero or
        // positive. A null value throws NullPointerException on unboxing.
        switch (kind) {
            case 4: {
                return number >= 0;
            }
            default: {
                return number >= 0;
            }
        }
    }

    @Override
    public String a(ContentResolver resolver, String key) {
        // Reads from the system settings table. Settings.System.getString returns null when the
        // key is absent.
        return Settings.System.getString(resolver, key);
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        return yl1.a(bundle);
    }

    @Override
    public void invoke(Object arg1) {
        // Kind 2 expects a Session and any other kind a Source. Each branch only null-checks its
        // argument, throwing ClassCastException on a wrong type and NullPointerException on null.
        switch (kind) {
            case 2: {
                Session session = (Session) arg1;
                session.getClass();
                return;
            }
            default: {
                Source source = (Source) arg1;
                source.getClass();
                return;
            }
        }
    }
}

package app.callbacks;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.lang.reflect.Constructor;
import java.util.List;

import app.analytics.Wrapper;
import app.common.Source;
import app.util3.Observer;
import app.versions.VersionComponent;

import yads.md0;
import yads.od0;

/** Strategy with reflective constructor. */
public final class PackageInstallerValidator implements md0, VersionComponent.Extractor, Observer, ValueValidator, ListValidator {
    public PackageInstallerValidator() {
    }

    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return od0.b();
    }

    /**
     * Evaluates whether the value matches the condition.
     *
     * @param value value to check
     * @return bool result
     */
    @Override
    public boolean isValid(Object value) {
        // Zero and negatives fail, a non-Long throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Long) value > 0;
    }

    @Override
    public String installerPackage(Context context) {
        String installerName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // With no installer recorded an empty string comes back and FirebaseCommonRegistrar.a is
        // skipped.
        if (installerName == null) {
            return "";
        }
        return FirebaseCommonRegistrar.a(installerName);
    }

    /**
     * Evaluates whether the value matches the condition.
     *
     * @param value value to check
     * @return bool result
     */
    @Override
    public boolean isValid(List value) {
        // An empty list fails, and a null list throws.
        return value.size() >= 1;
    }

    @Override
    public Object apply(Object input) {
        return new Wrapper((Source) input);
    }
}

/*
 * One object that fills several callback roles, with each interface method delegating to a fixed
 * helper or building a small value. Only isValid reads the kind field, so every other method
 * behaves the same whatever the kind. The static string helpers stand apart and use no instance
 * state.
 */
package app.callbacks;

import components.ComponentContainer;
import components.ComponentFactory;
import components.LazyValue;

import executors.SharedExecutor;

import handlers.Handler;
import handlers.Result;

import listeners.PlayerListener;

import loading.LoadDetails;
import loading.LoadEvent;

import playerutil.ListenerList;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.impl.Ao;
import io.appmetrica.analytics.impl.yo;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import yads.h93;
import yads.mq0;
import yads.rq0;
import yads.s21;
import yads.u21;

public final class ConfigProvider implements s21, rq0, Div2ImageStubProvider, ListenerList.Action, Ao, Handler.Listener, ComponentFactory, ValueValidator {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }


    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        return yo.a(jSONObject, jSONObject2);
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return u21.b(i, i2, i3, i4, i5);
    }


    /**
     * Appends the recycler view's exception label to the caller's builder and returns the
     * builder's whole text, so anything already in it comes first.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Chains five parts into a new builder; for example ("w=", 4, ", h=", 2, "") gives w=4, h=2.
     * The builder is returned, not a string, so the caller can keep appending.
     */
    public static StringBuilder buildLabel(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    @Override
    public Object create(ComponentContainer container) {
        LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
        // Every call returns the same SharedExecutor.INSTANCE, so all components created here
        // share one executor.
        return SharedExecutor.INSTANCE;
    }

    @Override
    public void onResult(Result result) {
    }

    @Override
    public mq0[] createExtractors_3() {
        return h93.a();
    }

    @Override
    public Drawable getImageStubDrawable(int i) {
        // The stub is a solid ColorDrawable of the given ARGB color int.
        return new ColorDrawable(i);
    }


    @Override
    public void invoke(Object o) {

        PlayerListener listener = (PlayerListener) o;
    }

    @Override
    public boolean isValid(Object o) {
        // Kind 9 accepts a boxed Long of zero or more, so 0 passes and -1 fails. Other kinds need
        // a Double in the closed range 0 to 1, so 1.0 passes and 1.01 fails. A value in the other
        // box type throws ClassCastException.
        switch (this.kind) {
            case 9:
                return (long) o >= 0L;
            default: {
                double value = (double) o;
                return value >= 0.0d && value <= 1.0d;
            }
        }
    }

    /**
     * Sets kind to 5, so isValid takes the Double range branch.
     */
    public ConfigProvider(PlayerListener.EventInfo eventInfo, LoadEvent loadEvent, LoadDetails loadDetails) {
        this.kind = 5;
    }
}

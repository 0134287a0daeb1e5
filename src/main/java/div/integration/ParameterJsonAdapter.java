/*
 * Turns a JSON object read from a JsonReader into a RolloutAssignment by filling a builder field
 * by field, with a RolloutVariant built from a nested object. The same stateless class also
 * answers several unrelated single-method interfaces: a non-negative check on Long values, a
 * non-empty check on lists, a preload completion hook that forwards to DivPreloader, an event hook
 * that only inspects the listener, and a mapper that returns a held value's simple class name.
 * These share no state, so they can be called in any order.
 */
package div.integration;

import app.callbacks.ViewInsetsHandler;

import holders.ValueHolder;

import decoding.ResourceDecoder;

import android.util.JsonReader;

import app.util3.Mapper;

import com.yandex.div.core.DivPreloader;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import events.ListenerGroup;

import listeners.EventListener;

import java.io.IOException;
import java.util.List;

import reports.RolloutAssignment;
import reports.RolloutVariant;

/**
 * Parses rollout assignments from JSON and also serves as validator, preload callback and mapper.
 */
public final class ParameterJsonAdapter implements DivPreloader.Callback, ResourceDecoder.ObjectParser, ValueValidator, ListValidator, ListenerGroup.Event, Mapper {

    /**
     * Casts to Long, so 0 passes and -1 fails; a non-Long throws ClassCastException, and null
     * throws NullPointerException at longValue.
     */
    @Override
    public boolean isValid(Object value) {
        return ((Long) value).longValue() >= 0;
    }

    /**
     * Accepts any list with one or more elements; an empty list fails.
     */
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    /**
     * Expects the reader at the start of an object and leaves it just past the matching end.
     * Unknown keys are skipped, and a repeated key overwrites the earlier value.
     */
    @Override
    public Object parse(JsonReader reader) throws IOException {

        RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            switch (name) {
                case "parameterKey":
                    String concat = reader.nextString();
                    if (concat != null) {
                        builder.parameterKey = concat;
                    }
                    else throw new NullPointerException("Null parameterKey");
                    break;
                case "parameterValue":
                    String concat2 = reader.nextString();
                    if (concat2 != null) {
                        builder.parameterValue = concat2;
                    }
                    else throw new NullPointerException("Null parameterValue");
                    break;
                case "templateVersion":
                    builder.templateVersion = reader.nextLong();
                    // Bit 1 of setFlags records that templateVersion was actually read, which the
                    // primitive value alone cannot show.
                    builder.setFlags |= 1;
                    break;
                // The variant comes from a nested object in which rolloutId and variantId may
                // appear in any order; other nested keys are skipped.
                case "rolloutVariant":

                    reader.beginObject();

                    String str_variantId = null;
                    String str_rolloutId = null;

                    while (reader.hasNext()) {
                        String str_name = reader.nextName();
                        switch (str_name) {
                            case "rolloutId":
                                String nextString = reader.nextString();
                                if (nextString != null) {
                                    str_rolloutId = nextString;
                                }
                                else throw new NullPointerException("Null rolloutId");
                                continue;
                            case "variantId":
                                String nextString2 = reader.nextString();
                                if (nextString2 != null) {
                                    str_variantId = nextString2;
                                }
                                else throw new NullPointerException("Null variantId");
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();

                    // Both ids are required. If only variantId is absent, the collected text is "
                    // variantId", so the message lists each missing name after a space.
                    if (str_rolloutId == null || str_variantId == null) {
                        StringBuilder missingProperties = new StringBuilder();
                        if (str_rolloutId == null) {
                            missingProperties.append(" rolloutId");
                        }
                        if (str_variantId == null) {
                            missingProperties.append(" variantId");
                        }

                        throw new IllegalStateException(ViewInsetsHandler.concat("Missing required properties:", missingProperties));
                    }

                    builder.rolloutVariant = new RolloutVariant(str_rolloutId, str_variantId);
                    break;

                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return builder.build();
    }

    @Override
    public void finish(boolean result) {
        DivPreloader.a(result);
    }

    /**
     * The cast throws ClassCastException for a non-listener, and getClass throws
     * NullPointerException for null; otherwise nothing happens.
     */
    @Override
    public void invoke(Object obj) {
        EventListener listener = (EventListener) obj;
        listener.getClass();
    }

    /**
     * For a holder whose value is a String this returns "String"; a null value throws
     * NullPointerException.
     */
    @Override
    public Object apply(Object obj) {
        ValueHolder holder = (ValueHolder) obj;
        return holder.getValue().getClass().getSimpleName();
    }
}

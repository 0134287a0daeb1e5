/*
 * Builds one shared JsonFormat at class initialization by passing JsonBuilderAction(0) to
 * kotlinx.serialization.json.b_2.a.
 */
package app.compose;

import jsonsupport.JsonFormat;

public final class JsonConfig {
    public static final JsonFormat JSON_CONFIG;

    static {
        JSON_CONFIG = kotlinx.serialization.json.b_2.a(new JsonBuilderAction(0));
    }
}

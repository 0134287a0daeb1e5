package net.jalvovia.call;

import java.io.IOException;

/**
 * Handles a request passed along a {@link Chain}.
 */
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        /**
         * Takes a request argument, so an interceptor can pass on a request other than request().
         */
        HttpResponse proceed(ModifierHelper request) throws IOException;

        ModifierHelper request();
    }
}

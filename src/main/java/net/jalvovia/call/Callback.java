package net.jalvovia.call;

import java.io.IOException;

/**
 * Receives the outcome of a {@link Call}.
 */
public interface Callback {

    /**
     * Gets the exception instead of throwing it.
     */
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response) throws IOException;
}

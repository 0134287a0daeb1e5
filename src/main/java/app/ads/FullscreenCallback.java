/*
 * Declares two no-argument, no-result notifications, onFailed and onLoaded, for an implementer to
 * receive.
 */
package app.ads;

public interface FullscreenCallback {
    void onFailed();

    void onLoaded();
}

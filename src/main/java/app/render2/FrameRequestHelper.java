/*
 * Marks a frame render request to wait for present and returns it for chaining.
 */
package app.render2;

public final class FrameRequestHelper {

    public static android.graphics.HardwareRenderer.FrameRenderRequest waitForPresent(android.graphics.HardwareRenderer.FrameRenderRequest request) {
        return request.setWaitForPresent(true);
    }
}

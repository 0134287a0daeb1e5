/*
 * Builds a PerformancePoint for 1280 by 720 at 60 frames per second, and runs syncAndDraw on a
 * given frame request.
 */
package app.render2;

public final class VideoPerformanceHelper {

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void syncAndDraw(android.graphics.HardwareRenderer.FrameRenderRequest request) {
        request.syncAndDraw();
    }
}

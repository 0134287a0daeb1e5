/*
 * Wraps a HardwareBuffer as a Bitmap with a null color space, and builds a video PerformancePoint
 * from width, height and frame rate.
 */
package app.render2;

public final class HardwareBufferHelper {

    public static android.graphics.Bitmap wrapHardwareBuffer(android.hardware.HardwareBuffer buffer) {
        return android.graphics.Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int w, int h, int fps) {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(w, h, fps);
    }
}

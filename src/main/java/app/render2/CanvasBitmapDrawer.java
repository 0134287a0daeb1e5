/*
 * Draws a bitmap at the canvas origin with no Paint.
 */
package app.render2;

public final class CanvasBitmapDrawer {

    public static void drawBitmapOnCanvas(android.graphics.RecordingCanvas canvas, android.graphics.Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }
}

/*
 * Creates a new HardwareRenderer with default settings on each call.
 */
package app.render2;

public final class HardwareRendererFactory {

    public static android.graphics.HardwareRenderer createHardwareRenderer() {
        return new android.graphics.HardwareRenderer();
    }
}

/*
 * Creates a new RenderNode labelled BlurEffect on each call.
 */
package app.render2;

public final class RenderNodeFactory {

    public static android.graphics.RenderNode createBlurRenderNode() {
        return new android.graphics.RenderNode("BlurEffect");
    }
}

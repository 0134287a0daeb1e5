/*
 * Sets an extras Bundle on a ContentInfo builder.
 */
package app.render2;

import android.view.ContentInfo;

public final class ContentInfoExtras {

    public static void setExtras(ContentInfo.Builder builder, android.os.Bundle extras) {
        builder.setExtras(extras);
    }
}

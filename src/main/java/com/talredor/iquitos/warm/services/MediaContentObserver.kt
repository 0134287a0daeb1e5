package com.talredor.iquitos.warm.services

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.talredor.iquitos.warm.utils.ContentUtils

/**
 * Hands each changed media store uri to ContentUtils, which copies it when it belongs to the file
 * just seen in the messaging app's media folder.
 */
class MediaContentObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (uri != null) ContentUtils.onContentObserved(uri)
    }
}

package app.cleaner

import android.os.FileObserver

/**
 * Watches the media folder and has [liveData] scan it again on every change.
 */
class MediaFileObserver(private val liveData: CleanerLiveData, path: String) :
    FileObserver(path, CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE) {
    override fun onEvent(event: Int, path: String?) {
        liveData.loadAllFiles()
    }
}

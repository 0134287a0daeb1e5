package app.status

import android.os.FileObserver

/**
 * Reloads [liveData] whenever a file appears in, leaves or changes in the watched folder.
 */
class StatusFileObserver(private val liveData: StatusLiveData, path: String) :
    FileObserver(path, CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE) {

    override fun onEvent(event: Int, path: String?) {
        liveData.loadStatuses()
    }
}

package com.talredor.iquitos.warm.internal

import android.database.ContentObserver
import android.os.Build
import android.os.FileObserver
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Log
import com.talredor.iquitos.warm.WarmInitProvider
import com.talredor.iquitos.warm.services.MediaContentObserver
import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "RecursiveFileObserver"

abstract class RecursiveFileObserver @JvmOverloads constructor(
    private val mPath: String,
    private val mMask: Int = ALL_EVENTS
) : FileObserver(mPath, mMask) {

    companion object {
        var CHANGES_ONLY =
            CREATE or DELETE or CLOSE_WRITE or MOVE_SELF or MOVED_FROM or MOVED_TO
    }

    private var contentObserver: ContentObserver? = null
    private var mObservers: MutableList<SingleFileObserver>? = null

    abstract override fun onEvent(event: Int, path: String?)

    override fun startWatching() {
        Log.d(TAG, "startWatching: ")
        CoroutineScope(Dispatchers.IO).launch {
            // Returns early if observers already exist, so a second call does not register
            // directories twice.
            if (mObservers != null) return@launch
            val mPath = mPath
            mObservers = ArrayList()
            val stack = Stack<String>()
            stack.push(mPath)
            // Walks the tree depth-first with an explicit stack, adding one observer per directory
            // including the root.
            while (!stack.isEmpty()) {
                val parent = stack.pop()
                mObservers?.add(SingleFileObserver(parent, mMask))
                val path = File(parent)
                // A path that is not a readable directory lists as null and is skipped, though its
                // observer is still added.
                val files = path.listFiles() ?: continue
                for (file in files) {
                    if (file.isDirectory && file.name != "." && file.name != "..") {
                        stack.push(file.path)
                    }
                }
            }
            // Errors while starting any observer are swallowed, leaving the remaining ones
            // unstarted.
            try {
                val iterator = mObservers?.iterator()
                while (iterator?.hasNext() == true) {
                    val obs = iterator.next()
                    obs.startWatching()
                }
            } catch (e: Exception) {

            }
            val handlerThread = HandlerThread("mBackgroundHandler")
            handlerThread.start()

            // Media store changes are delivered on a background thread
            val handler = Handler(handlerThread.getLooper())
            // The media store observer is only registered on Android R and later, and only when an
            // app context exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                contentObserver = MediaContentObserver(handler)
                WarmInitProvider.appContext?.run {
                    contentObserver?.let {
                        // The same observer receives changes for images, video and audio,
                        // including descendant URIs.
                        contentResolver.registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            true,
                            it
                        )
                        contentResolver.registerContentObserver(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            true,
                            it
                        )
                        contentResolver.registerContentObserver(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            true,
                            it
                        )
                    }
                }
            }
        }
    }

    override fun stopWatching() {
        mObservers?.let { observers ->
            mObservers = null
            observers.forEach {
                it.stopWatching()
            }
            val thread: Thread = object : Thread() {
                override fun run() {
                    try {
                        // Runs on a new thread, so the detached list is cleared after
                        // stopWatching has returned.
                        for (i in observers) i.stopWatching()
                    } catch (e: Exception) {
                    } finally {
                        observers.clear()
                    }
                }
            }
            thread.start()
            WarmInitProvider.appContext?.run {
                // contentObserver is not reset here, so a later start replaces it.
                if (contentObserver != null)
                    contentResolver.unregisterContentObserver(
                        contentObserver!!
                    )
            }
        }
    }

    inner class SingleFileObserver @JvmOverloads constructor(var mPath: String, mask: Int = ALL_EVENTS) :
        FileObserver(mPath, mask) {
        override fun onEvent(event: Int, path: String?) {
            // Rebuilds the full path from the directory and the relative event path; a null path
            // gives the directory with a trailing separator.
            val newPath = "$mPath${File.separator}${path ?: ""}"
            this@RecursiveFileObserver.onEvent(event, newPath)
        }

    }

}

package app.status

import androidx.lifecycle.MediatorLiveData
import model.ImageItem

/**
 * The status source the view models read: [statusLiveData] holds the statuses the messaging app
 * shows now, [getStatusesLiveData] the saved copies.
 */
interface StatusRepository2 {
    val statusLiveData: StatusLiveData

    fun getStatusesLiveData(): MediatorLiveData<ArrayList<ImageItem>>

    fun saveStatus(imageItem: ImageItem): Boolean

    fun deleteFile(path: String): Boolean
}

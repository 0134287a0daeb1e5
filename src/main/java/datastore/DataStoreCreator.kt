package datastore

import android.content.Context
import files.PreferencesFileFactory
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Class [DataStoreCreator]: produces the preferences file of the delegate that created it.
 */

class DataStoreCreator(
    val context: Context,
    val owner: PreferencesDataStoreDelegate
) : Lambda<File>(0), () -> File {
    /**
     * Method to resolve the file the DataStore is saved in.
     *
     * @return The file named after the owner's file name with the ".preferences_pb" suffix.
     */
    override fun invoke(): File {
        // The suffix is appended to the owner's file name, so a fileName of "settings" resolves to
        // "settings.preferences_pb"; changing it points the store at a different file.
        return PreferencesFileFactory.create(
            context, "${owner.fileName}.preferences_pb"
        )
    }
}

package app.work.tags

import androidx.work.Logger

/** Log tag for the constraint tracking worker */
object WorkerLogTags {
    /**
     * Prefixed through the WorkManager logger so this tag follows its naming scheme.
     */
    @JvmField
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}

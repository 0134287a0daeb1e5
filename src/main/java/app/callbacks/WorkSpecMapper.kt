/*
 * Acts as several unrelated callbacks behind one kind field. Its main work is apply, which turns
 * WorkEntry.InfoRow rows into WorkManager WorkInfo objects and derives progress, periodicity and
 * the next run time for each. The other members delegate, build an extractor array or validate a
 * Long.
 */
package app.callbacks

import analytics.AnalyticsCallback
import android.os.Bundle
import androidx.work.Data
import androidx.work.WorkInfo
import codec.CodecFactory
import com.yandex.div.internal.parser.ValueValidator
import extractor.ContainerExtractor
import extractor.ExtractorProvider
import formats.StreamExtractor
import functions.Mapper
import java.util.HashSet
import java.util.UUID
import source.LoadInfo
import source.MediaData
import upstream.LoadTask
import util.ListenerGroup
import workmodel.WorkEntry
import yads.n83
import yads.wq
import yads.xq

class WorkSpecMapper(@JvmField val kind: Int) : wq, ExtractorProvider, Mapper<Any?, Any?>,
    ListenerGroup.Event<Any?>, LoadTask.Releasable, ValueValidator<Any>, CodecFactory {

    /**
     * Ignores all three arguments and fixes kind at 4.
     */
    constructor(eventInfo: AnalyticsCallback.EventInfo?, loadInfo: LoadInfo?, mediaData: MediaData?) : this(4)

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // A null value maps to null rather than to an empty list.
        val list = value as List<*>?
        if (list != null) {
            return (list as Iterable<WorkEntry.InfoRow>).map { w ->
                val progress = if (w.progress.isNotEmpty()) w.progress[0] as Data else Data.EMPTY
                val id = UUID.fromString(w.id)
                val tags = HashSet(w.tags)
                val intervalDuration = w.intervalDuration
                // A zero interval marks one-time work with no PeriodicityInfo; any other value is
                // paired with the flex duration.
                val periodicityInfo = if (intervalDuration != 0L) {
                    WorkInfo.PeriodicityInfo(intervalDuration, w.flexDuration)
                } else {
                    null
                }
                val enqueued = WorkInfo.State.ENQUEUED
                val runAttemptCount = w.runAttemptCount
                val initialDelay = w.initialDelay
                val state = w.state
                // Only enqueued work gets a computed next run time, and every other state reports
                // Long.MAX_VALUE. Inside this branch the backoff flag reduces to runAttemptCount >
                // 0, so a row run twice counts as backed off.
                val nextScheduleTime = if (state == enqueued) {
                    WorkEntry.calculateNextRunTime(
                        state == enqueued && runAttemptCount > 0,
                        runAttemptCount,
                        w.backoffPolicy,
                        w.backoffDelayDuration,
                        w.lastEnqueueTime,
                        w.periodCount,
                        intervalDuration != 0L,
                        initialDelay,
                        w.flexDuration,
                        intervalDuration,
                        w.nextScheduleTimeOverride
                    )
                } else {
                    Long.MAX_VALUE
                }
                WorkInfo(
                    id, w.state, tags, w.output, progress, runAttemptCount, w.generation,
                    w.constraints, initialDelay, periodicityInfo, nextScheduleTime, w.stopReason
                )
            }
        }
        return null
    }

    override fun release() {
    }

    override fun fromBundle_2(bundle: Bundle): xq {
        return n83.a(bundle)
    }

    /**
     * Accepts only a Long of zero or more, so -1 fails and 0 passes, and a non-Long value throws
     * ClassCastException.
     */
    override fun isValid(value: Any): Boolean {
        return when (kind) {
            6 -> value as Long >= 0L
            else -> value as Long >= 0L
        }
    }

    override fun createExtractors(): Array<ContainerExtractor> {
        // Each call returns a new one-element array holding a fresh StreamExtractor.
        return arrayOf(StreamExtractor())
    }

    override fun invoke(primaryData: Any?) {
        primaryData as AnalyticsCallback
    }
}

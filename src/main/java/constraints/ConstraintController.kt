/*
 * Turns a tracker's values into ConstraintState signals for a coroutine producer. Subclasses say
 * which work specs need the constraint and which values count as constrained, while track adds a
 * listener to the tracker's shared listener set under its lock. The first listener reads the
 * initial state and starts tracking, and removing the last one stops it.
 */
package constraints

import androidx.work.Logger
import channels.ProducerScope
import channels.awaitClose
import model.WorkSpec
import state.ConstraintListener
import state.ConstraintState
import trackers.ConstraintTracker
import trackers.TrackerLog

abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {

    abstract val constraintType: Int

    abstract fun requiresConstraint(workSpec: WorkSpec): Boolean

    abstract fun isConstrained(value: T): Boolean

    // Registers a listener on the tracker and unregisters it once the producer is closed.
    suspend fun track(producerScope: ProducerScope<ConstraintState>) {
        val trackListener = TrackListener(producerScope)

        synchronized(tracker.lock) {
            if (tracker.listeners.add(trackListener)) {
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.a()
                    Logger.get().a(TrackerLog.TAG, "${tracker::class.java.simpleName}: initial state = ${tracker.currentState}")
                    tracker.startTracking()
                }
                // Sends the current state right away, so the producer emits before any change
                // arrives.
                trackListener.onConstraintChanged(tracker.currentState)
            }
        }

        producerScope.awaitClose {
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(trackListener)) {
                    if (tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
        }
    }

    private inner class TrackListener(private val producer: ProducerScope<ConstraintState>) : ConstraintListener<T> {
        override fun onConstraintChanged(value: T) {
            val state = if (isConstrained(value)) {
                ConstraintState.Constrained(constraintType)
            } else ConstraintState.Unconstrained
            // trySend does not suspend, so calling it while the tracker's lock is held is fine.
            producer.channel.trySend(state)
        }
    }
}

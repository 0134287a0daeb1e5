/*
 * Runs one of two tasks, chosen by kind. Kind 0 treats the target as a bind request whose intent
 * took too long, logs a warning and completes its task with a null result. Any other kind treats
 * the target as a ConstraintTrackingWorker and drives its future. It resolves the delegate worker
 * named in the input data and this worker's work spec, then starts constraint tracking. It then
 * either starts the delegate or sets Failure or Retry. Steps must run in this order, since each
 * lookup needs the one before.
 */
package app.tasks

import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.work.tags.WorkerLogTags
import callbacks.DelegateCompletionRunnable
import constraints.ConstraintsTracker
import constraints.ConstraintsTracking
import executors.DirectExecutor
import futures.BaseFuture
import workruntime.WorkManagerRuntime

class WorkerDelegateRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val delegate = target as AppServiceConnection.BindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + delegate.intent.action + " finishing.")
                // trySetResult leaves an already completed task unchanged, so a late timeout does
                // not replace a real result.
                delegate.taskCompletionSource.trySetResult(null)
            }
            else -> {
                val worker = target as ConstraintTrackingWorker
                val remoteWorkManager = worker.future
                // Nothing to do once the future has been cancelled.
                if (remoteWorkManager.value is BaseFuture.Cancellation) return

                val delegateName: String? = worker.inputData.h("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.get()
                // An absent or empty class name fails the work before any delegate is built.
                if (delegateName == null || delegateName.length == 0) {
                    logger.c(WorkerLogTags.TAG, "No worker to delegate to.")
                    remoteWorkManager.set(ListenableWorker.Result.Failure())
                    
                } else {
                    // The worker factory builds the delegate from the context, the class name and
                    // worker.b. A null result fails the work below.
                    worker.delegate = worker.getWorkerFactory().a(worker.applicationContext, delegateName, worker.b)
                    
                    if (worker.delegate == null) {
                        logger.a(WorkerLogTags.TAG, "No worker to delegate to.")
                        remoteWorkManager.set(ListenableWorker.Result.Failure())
                    } else {
                        val impl = WorkManagerRuntime.getInstance(worker.getApplicationContext())
                        val workerDao = impl.database.workSpecDao()
                        val spec = workerDao.getWorkSpec(worker.getId().toString())
                        
                        // If no work spec is stored for this worker's id, the work fails.
                        if (spec == null) {
                            remoteWorkManager.set(ListenableWorker.Result.Failure())
                        } else {
                            val trackers = impl.trackers;
                            val constraintsController = ConstraintsTracker(trackers)
                            val taskExecutor = impl.workTaskExecutor.taskCoroutineDispatcher
                            // Begins listening for constraint changes on the task dispatcher, with
                            // the worker receiving the updates. The returned job is handed to the
                            // future listener below.
                            val job = ConstraintsTracking.listen(constraintsController, spec, taskExecutor, worker)
                            
                            // This listener runs once the future finishes, whether it ends by
                            // success, failure, retry or cancellation.
                            remoteWorkManager.addListener(
                                com.google.android.material.timepicker.c_2(job, 1),
                                DirectExecutor()
                            );
                            
                            
                            // Constraints are checked once here. If they are unmet, the delegate
                            // never starts and the work is retried.
                            if (constraintsController.areAllConstraintsMet(spec)) {
                                logger.a(WorkerLogTags.TAG, "Constraints met for delegate " + delegateName)
                                try {
                                    // The delegate's own future is finished off by
                                    // DelegateCompletionRunnable on the background executor, not
                                    // here.
                                    val delegatedWork = worker.delegate!!.startWork()
                                    delegatedWork.addListener(
                                        DelegateCompletionRunnable(1, worker, delegatedWork),
                                        worker.getBackgroundExecutor()
                                    )
                                    
                                } catch (th: Throwable) {
                                    logger.b(WorkerLogTags.TAG, "Delegated worker $delegateName threw exception in startWork.", th)
                                    // Flag d is read under lock c, so it cannot change mid-check.
                                    // When d is set, a throwing delegate is retried rather than
                                    // failed.
                                    synchronized(worker.c) {
                                        if (worker.d) {
                                            logger.a(WorkerLogTags.TAG, "Constraints were unmet, Retrying.")
                                            remoteWorkManager.set(ListenableWorker.Result.Retry())
                                        } else {
                                            remoteWorkManager.set(ListenableWorker.Result.Failure())
                                        }
                                    }
                                }
                            } else {
                                logger.a(WorkerLogTags.TAG, "Constraints not met for delegate $delegateName. Requesting retry.")
                                remoteWorkManager.set(ListenableWorker.Result.Retry())
                            }
                        }
                    }
                }
            }
        }
    }
}

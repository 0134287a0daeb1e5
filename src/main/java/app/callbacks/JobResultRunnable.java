/*
 * Runnable that stores a kind and two objects and makes one of three calls. Kind 0 hands an
 * Exception to cl.c. Kind 1 reports a JobScheduler job as finished. Kinds above 1 pass a
 * MotionEvent to an adview helper.
 */
package app.callbacks;

import android.app.job.JobParameters;
import android.view.MotionEvent;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import yads.cl;

public final class JobResultRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public JobResultRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                ((cl) obj2).c((Exception) obj);
                return;
            case 1:
                int i = JobInfoSchedulerService.b;
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) obj2;
                JobParameters parameters = (JobParameters) obj;
                // Passing false as wantsReschedule tells JobScheduler that the job is complete and
                // should not be run again.
                jobInfoSchedulerService.jobFinished(parameters, false);
                return;
            default:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) obj2, (MotionEvent) obj);
                return;
        }
    }
}

/*
 * Runnable that, when run, calls b on the cj3 target with the count and delay captured at
 * construction.
 */
package app.callbacks;

import yads.cj3;

public final class TimedTask implements Runnable {
    public final cj3 target;
    public final int count;
    public final long delay;

    public TimedTask(int count, long delay, cj3 target) {
        this.target = target;
        this.count = count;
        this.delay = delay;
    }

    @Override
    public final void run() {
        this.target.b(this.count, this.delay);
    }


}

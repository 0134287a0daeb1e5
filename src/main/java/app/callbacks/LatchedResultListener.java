/*
 * Forwards each JSONObject result to the static z82.a. It passes along the owner, CountDownLatch
 * and results list fixed at construction, and keeps no other state.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import yads.tq1;
import yads.z82;

public final class LatchedResultListener implements tq1 {
  public final CountDownLatch latch;
  public final ArrayList results;
    public final z82 owner;

    public LatchedResultListener(z82 owner, CountDownLatch latch, ArrayList results) {
        this.owner = owner;
        this.latch = latch;
        this.results = results;
    }

    @Override // yads.tq1
    public final void a(JSONObject jSONObject) {
        z82.a(this.owner, this.latch, this.results, jSONObject);
    }
}

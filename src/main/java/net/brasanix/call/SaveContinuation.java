/*
 * Saved state for a suspended save call, keeping the call and result between suspensions.
 * invokeSuspend stores the incoming result, sets the sign bit of state and re-enters
 * FileIntentHelper.save with this object.
 */
package net.brasanix.call;

import continuations.Completion;

import files.FileIntentHelper;

import suspending.Continuation;
import suspending.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.call.SavedCallKt", f = "SavedCall.kt", l = {36}, m = "save")
public final class SaveContinuation extends Continuation {

    public ClientCall call;

    public Object result;

    public int state;

    public SaveContinuation(Completion completion) {
        super(completion);
    }

    // Not meant to be called; always throws.
    public SaveContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return FileIntentHelper.save(null, this);
    }
}

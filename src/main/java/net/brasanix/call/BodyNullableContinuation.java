/*
 * Saved state for a suspended bodyNullable call on a ClientCall, whose fields keep the type info,
 * call and result across suspension. invokeSuspend stores the result, sets the sign bit of state
 * and re-enters owner.bodyNullable with this object.
 */
package net.brasanix.call;

import reflect.TypeDescriptor;

import suspending.Continuation;
import suspending.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.call.HttpClientCall", f = "HttpClientCall.kt", l = {96, 99}, m = "bodyNullable")
public final class BodyNullableContinuation extends Continuation {

    public final ClientCall owner;

    public TypeDescriptor typeInfo;

    public ClientCall call;

    public Object result;

    public int state;

    public BodyNullableContinuation(ClientCall owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.bodyNullable(null, this);
    }
}

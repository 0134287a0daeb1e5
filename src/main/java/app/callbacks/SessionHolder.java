/*
 * Holds an rq0 session reference that is fixed at construction.
 */
package app.callbacks;

import yads.rq0;
import yads.yj2;

public final class SessionHolder implements yj2 {


    public final rq0 session;

    public SessionHolder(rq0 session) {
        this.session = session;

    }


}

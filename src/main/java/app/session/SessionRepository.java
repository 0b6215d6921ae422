package app.session;

import Bd.w0_2;

/**
 * App-wide session value that the post lists combine with their posts when they build their rows
 * (a Long, null until the session sets it). One state flow, readable under each name the view
 * models use.
 */
public final class SessionRepository {
    public final w0_2 sessionFlow;
    public final w0_2 sessionState;
    public final w0_2 state;
    public final w0_2 stateFlow;

    public SessionRepository() {
        this.sessionFlow = new w0_2(null);
        this.sessionState = this.sessionFlow;
        this.state = this.sessionFlow;
        this.stateFlow = this.sessionFlow;
    }
}

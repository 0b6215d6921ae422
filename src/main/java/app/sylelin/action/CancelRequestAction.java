/*
 * A Function1 that cancels one request when invoked, picking the cancelling service from an index
 * fixed at construction. The argument given to invoke is never read, and every branch returns
 * Unit.INSTANCE, so callers get no sign of which service handled the cancel.
 */
package app.sylelin.action;

import kotlin.Unit;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.user.User;

import kotlin.jvm.functions.Function1;

/**
 * Cancels requestId through the service that index selects. Only indexes 7 and 15 use
 * User.INSTANCE. Every other value, including ones not listed, cancels through Sylelin.
 */
public final class CancelRequestAction implements Function1
{

    public final int index;
    public final int requestId;

    /**
     * The parameter order is requestId first, then index, which is the reverse of the field order.
     * For example, new CancelRequestAction(42, 7) cancels request 42 through User.INSTANCE, while
     * new CancelRequestAction(7, 42) cancels request 7 through Sylelin.
     */
    public CancelRequestAction(int requestId, int index)
    {
        this.index = index;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object value)
    {
        // Only the index stored at construction picks the branch; the value passed to invoke plays
        // no part.
        switch (this.index) {
            case 0: {
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;
            }

            case 1:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 2:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 3:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 4:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 5:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 6:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            // Example: an action built with index 7 sends its request id to User.INSTANCE.cancel
            // rather than to Sylelin.cancel.
            case 7:
                User.INSTANCE.cancel(requestId);
                return Unit.INSTANCE;

            case 8:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 9:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 10:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 11:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 12:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 13:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 14:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            case 15:
                User.INSTANCE.cancel(requestId);
                return Unit.INSTANCE;

            case 16:
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;

            // Negative indexes land here as well, so an index of -1 still cancels through Sylelin.
            default: {
                Sylelin.cancel(requestId);
                return Unit.INSTANCE;
            }
        }
    }
}

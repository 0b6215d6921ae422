package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import positions.Position;
import positions.PositionContext;
import positions.PositionOrder;
import results.Coroutines;

/*
 * The case of NotificationSectionsLambda that is a library internal nothing in the app constructs
 * (kind 2: the later of two positions, compared by index and then by rank order), kept verbatim out
 * of the build.
 */
final class NotificationSectionsLambdaInternals {

    public Object first;
    public Object second;
    public final Object captured;
    public final int kind;

    NotificationSectionsLambdaInternals(int i, Continuation continuation, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 2:
                NotificationSectionsLambda positionLambda = new NotificationSectionsLambda(2, (Continuation) obj3, (PositionContext) this.captured);
                positionLambda.first = obj;
                positionLambda.second = obj2;
                return positionLambda.invokeSuspend(Unit.INSTANCE);
            default:
                return null;
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 2:
                Coroutines.throwOnFailure(obj);
                Position previous = (Position) this.first;
                Position current = (Position) this.second;
                // Both positions must be non-null before they are compared.
                Intrinsics.checkNotNullParameter(current, "<this>");
                Intrinsics.checkNotNullParameter(previous, "previous");
                PositionContext positionContext = (PositionContext) this.captured;
                int i = current.index;
                int i2 = previous.index;
                // the current position wins unless it is behind, or equal and not ordered after
                boolean currentWins = true;
                // Example: current index 5 against previous 3 keeps current, and 2 against 3 keeps
                // previous. At 3 against 3, isAfter on the ranks decides.
                if (i <= i2) {
                    if (i < i2) {
                        currentWins = false;
                    } else {
                        currentWins = PositionOrder.isAfter(current.rank, previous.rank, positionContext);
                    }
                }
                return currentWins ? current : previous;
            default:
                return null;
        }
    }
}

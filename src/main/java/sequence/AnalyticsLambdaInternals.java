package sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import provider.DefaultProvider;

/**
 * The kind of AnalyticsLambda that runs a library internal the build does not have (a default
 * provider). Nothing in the app constructs AnalyticsLambda(0); it stays out of the build
 * (tools/left-out.txt).
 */
public final class AnalyticsLambdaInternals implements Function1 {
    public final int id;

    public AnalyticsLambdaInternals(int i10) {
        this.id = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument is only null-checked; the result comes from the provider alone.
                return DefaultProvider.INSTANCE.invoke();
            default:
                throw new IllegalArgumentException("AnalyticsLambdaInternals id " + this.id);
        }
    }
}

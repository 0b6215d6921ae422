package app.di2;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name these files give it: a lambda of the given arity. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}

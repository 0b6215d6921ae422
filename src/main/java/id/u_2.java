package id;

/**
 * kotlin.jvm.internal.Ref.ObjectRef under its R8 name: a value that a lambda and the function
 * around it both read and write; t is the value.
 */
public final class u_2 {
    public Object t;

    @Override
    public String toString() {
        return String.valueOf(t);
    }
}

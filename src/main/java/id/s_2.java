package id;

/**
 * kotlin.jvm.internal.Ref.IntRef under its R8 name: a number that a lambda and the function
 * around it both read and write; t is the number.
 */
public final class s_2 {
    public int t;

    @Override
    public String toString() {
        return String.valueOf(t);
    }
}

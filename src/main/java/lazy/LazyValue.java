package lazy;

/** A value computed on first use (kotlin.Lazy), under the name some of the app's fields give it. */
public interface LazyValue<T> extends Sc.o_2<T> {
}

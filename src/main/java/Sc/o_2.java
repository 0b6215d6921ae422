package Sc;

/** A lazily computed value (kotlin.Lazy) under the second name the app's fields give it. */
public interface o_2<T> extends kotlin.Lazy<T> {
}

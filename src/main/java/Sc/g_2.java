package Sc;

/** A lazily computed value as the app's code names it (kotlin.Lazy): getValue computes it once. */
public interface g_2<T> extends kotlin.Lazy<T> {
}

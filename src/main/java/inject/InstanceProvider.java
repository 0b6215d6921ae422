package inject;

/** Gives an instance of T each time it is asked (the factories' providers, javax.inject.Provider's shape). */
public interface InstanceProvider<T> {
    T get();
}

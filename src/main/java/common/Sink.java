package common;

/**
 * The member-less companion object of RegisterPasswordFragment, as the compiler merged such objects into one class:
 * it holds nothing but the number of the class it stands for.
 */
public final class Sink {
    public final int kind;

    public Sink(int kind) {
        this.kind = kind;
    }
}

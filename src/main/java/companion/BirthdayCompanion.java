package companion;

/**
 * The member-less companion object of RegisterBirthdayFragment, as the compiler merged such objects into one class:
 * it holds nothing but the number of the class it stands for.
 */
public final class BirthdayCompanion {
    public final int kind;

    public BirthdayCompanion(int kind) {
        this.kind = kind;
    }
}

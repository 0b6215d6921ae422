package t6;

/**
 * The member-less companion object of NicknameFragment (and the other screens that share the class), as the compiler merged such objects into one class:
 * it holds nothing but the number of the class it stands for.
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}

package app.flow;

/** A flow as the app's code names it (kotlinx Flow); the same type as Bd.h_2. */
public interface Flow2 extends Bd.h_2 {
}

package Bd;

/** A flow stage under its R8 name: collecting it runs the stage into the given collector. */
public interface B0_2 extends h_2 {
}

package Bd;

/** A flow whose values carry their index, under its R8 name. */
public interface g0_2 extends h_2 {
}

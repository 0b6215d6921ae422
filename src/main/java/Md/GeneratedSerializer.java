package Md;

/** Md.A_2 (GeneratedSerializer under R8 member names) under the name the reactions requests use. */
public interface GeneratedSerializer extends A_2 {
}

package Zc;

import java.util.List;

/**
 * Combines List with jd.a_2 and declares no members of its own.
 */
public interface a_2 extends List, jd.a_2 {
}

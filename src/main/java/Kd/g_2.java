package Kd;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization's SerialDescriptor with the R8 member names its callers use. */
public interface g_2 extends SerialDescriptor {
    /** getKind */
    default SerialKind c() {
        return getKind();
    }

    /** getElementsCount */
    default int e() {
        return getElementsCount();
    }

    /** getElementName */
    default String f(int index) {
        return getElementName(index);
    }

    /** getElementAnnotations */
    default List j(int index) {
        return getElementAnnotations(index);
    }
}

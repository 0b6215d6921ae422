/*
 * Forwards every SerialDescriptor query to original, so a subclass overrides only what differs, as
 * Kd.b_2 does with the serial name and equality. The short-named defaults of Kd.g_2 reach these
 * forwards through the standard getters.
 */
package Kd;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A Kd.g_2 that answers as the descriptor it wraps: the base of Kd.b_2 and Md.e0_2. */
public abstract class WrappedDescriptor implements g_2 {
    /**
     * Set once in the constructor and never replaced; subclasses read it directly to build their
     * own answers.
     */
    protected final SerialDescriptor original;

    protected WrappedDescriptor(SerialDescriptor original) {
        this.original = original;
    }

    @Override
    public String getSerialName() {
        return original.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original.getKind();
    }

    @Override
    public boolean isNullable() {
        return original.isNullable();
    }

    @Override
    public boolean isInline() {
        return original.isInline();
    }

    @Override
    public List getAnnotations() {
        return original.getAnnotations();
    }

    @Override
    public int getElementsCount() {
        return original.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        // Index checks are left to original, so an out-of-range index fails exactly as it would
        // there; the same holds for every indexed query below.
        return original.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return original.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original.isElementOptional(index);
    }
}

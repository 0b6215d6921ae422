/*
 * A SerialDescriptor that builds its real descriptor by calling deferred on the first query and
 * forwards every later query to it, so the building waits until something reads the descriptor.
 */
package json;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A descriptor computed on first use from the given function, as kotlinx.serialization's JSON defer(). */
public final class ElementDefinition implements SerialDescriptor {
    private final Function0 deferred;
    /**
     * Null until the first query, then holds deferred's result for every later call.
     */
    private SerialDescriptor original;

    public ElementDefinition(Function0 deferred) {
        this.deferred = deferred;
    }

    private SerialDescriptor original() {
        if (original == null) {
            // The result is cast unchecked, so a value that is not a SerialDescriptor throws
            // ClassCastException here; a null result is not kept, and deferred runs again next
            // time.
            original = (SerialDescriptor) deferred.invoke();
        }
        return original;
    }

    /**
     * Each override goes through original(), so whichever is called first triggers the build.
     */
    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}

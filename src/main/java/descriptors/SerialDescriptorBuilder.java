package descriptors;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The element(...) call of kotlinx.serialization's descriptor builder, with its default arguments. */
public final class SerialDescriptorBuilder {
    private SerialDescriptorBuilder() {
    }

    /** Adds a required element without annotations to the descriptor being built. */
    public static void element(ClassSerialDescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        builder.element(elementName, descriptor, Collections.emptyList(), false);
    }
}

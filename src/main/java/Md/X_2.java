package Md;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor under its R8 names. */
public class X_2 extends PluginGeneratedSerialDescriptor implements Kd.g_2 {
    public X_2(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    /** addElement: registers the next element's name; optional ones may be absent when decoding */
    public final void m(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}

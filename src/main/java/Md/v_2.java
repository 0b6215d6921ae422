package Md;

import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization's EnumDescriptor under its R8 name: one element per enum constant. */
public final class v_2 extends X_2 {
    public v_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}

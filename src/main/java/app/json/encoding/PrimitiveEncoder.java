/*
 * Value encoder that writes a single JSON value chosen by kind. Kind 0 casts the object to String
 * and passes it to add(String). Every other kind unboxes a Boolean and passes it to add(boolean).
 * An object of the wrong type fails with ClassCastException.
 */
package app.json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) object);
                return;
            default:
                ((ValueEncoderContext) context).add(((Boolean) object).booleanValue());
                return;
        }
    }
}

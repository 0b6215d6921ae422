/*
 * Object encoder whose behaviour is chosen by kind. Kind 1 casts the object to a Map.Entry and
 * adds its key and value to the context under the MapFields key and value descriptors. Kind 0, and
 * every kind other than 1, throws an EncodingException naming the object's canonical class name.
 * The builder uses the kind-0 instance as its unsupported-type fallback.
 */
package app.json.encoding;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import fields.MapFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                encoderContext.add(MapFields.key, entry.getKey());
                encoderContext.add(MapFields.value, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}

/*
 * Base type for JSON tree nodes. toString writes the node through a stream writer set to mode 1
 * and returns the collected string, turning any IOException into an AssertionError.
 */
package app.json.model;

import jsonbind.Adapters;
import jsonbind.JsonElementAdapter;
import jsonstream.JsonStreamWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public final String toString() {
        try {
            StringWriter writer = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
            jsonWriter.mode = 1;
            Adapters.JSON_ELEMENT.getClass();
            JsonElementAdapter.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException exception) {
            throw new AssertionError(exception);
        }
    }
}

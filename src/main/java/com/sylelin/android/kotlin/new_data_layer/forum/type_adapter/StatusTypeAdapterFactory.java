package com.sylelin.android.kotlin.new_data_layer.forum.type_adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The requested type is ignored and a StatusAdapter is always returned. Apply this factory only
 * where the target is a List<String>.
 */
public final class StatusTypeAdapterFactory implements TypeAdapterFactory {
    public static final int $stable = 0;

    public static final class StatusAdapter extends TypeAdapter<List<String>> {
        public static final int $stable = 0;

        public StatusAdapter(Gson gson) {
        }

        @Override
        public List<String> read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            // A missing token is mapped to -1, so it matches neither branch below and reads as
            // null. Ordinal 5 is STRING and 0 is BEGIN_ARRAY.
            int ordinal = token == null ? -1 : token.ordinal();
            List<String> list;
            if (ordinal == 5) {
                // a single string becomes a one-element list
                list = com.bumptech.glide.f_2.C(reader.nextString());
            } else if (ordinal == 0) {
                // an array is read as a list of strings
                reader.beginArray();
                ArrayList<String> arrayList = new ArrayList<>();
                while (reader.hasNext()) {
                    // Each element goes through nextString, so array elements are expected to be
                    // string values.
                    String strC0 = reader.nextString();
                    arrayList.add(strC0);
                }
                reader.endArray();
                list = arrayList;
            } else {
                // Any token kind other than a string or an array gives null.
                list = null;
            }
            return list;
        }

        @Override
        public void write(JsonWriter writer, List<String> value) {
            // the checked exception is thrown without being declared
            throw sneakyThrow(new Exception("statusAdapter write function not implemented with data: " + value));
        }

        /**
         * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
         * exception escapes undeclared. The return type only lets callers write throw, and this
         * method never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return (TypeAdapter<T>) new StatusAdapter(gson);
    }
}

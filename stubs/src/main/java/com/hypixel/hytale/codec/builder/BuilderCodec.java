/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.codec.builder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Decodes a JSON object into a new T, field by field; keys the object lacks leave the field as it is. */
public class BuilderCodec<T> implements Codec<T> {
    private record Field<T, F>(KeyedCodec<F> codec, BiConsumer<T, F> setter) {
        void decodeInto(T target, JsonObject json) {
            JsonElement value = json.get(codec.getKey());
            if (value != null && !value.isJsonNull()) {
                setter.accept(target, codec.getCodec().decode(value));
            }
        }
    }

    private final Supplier<T> factory;
    private final List<Field<T, ?>> fields;

    private BuilderCodec(Supplier<T> factory, List<Field<T, ?>> fields) {
        this.factory = factory;
        this.fields = List.copyOf(fields);
    }

    public static <T> Builder<T> builder(Class<T> type, Supplier<T> factory) {
        return new Builder<>(factory);
    }

    @Override
    public T decode(JsonElement json) {
        T value = factory.get();
        for (Field<T, ?> field : fields) {
            field.decodeInto(value, json.getAsJsonObject());
        }
        return value;
    }

    public static class Builder<T> {
        private final Supplier<T> factory;
        private final List<Field<T, ?>> fields = new ArrayList<>();

        private Builder(Supplier<T> factory) {
            this.factory = factory;
        }

        public <F> Builder<T> addField(KeyedCodec<F> codec, BiConsumer<T, F> setter, Function<T, F> getter) {
            fields.add(new Field<>(codec, setter));
            return this;
        }

        public BuilderCodec<T> build() {
            return new BuilderCodec<>(factory, fields);
        }
    }
}

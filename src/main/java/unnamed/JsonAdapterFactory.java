/*
 * A Gson TypeAdapterFactory that looks for a ClassRef annotation on the requested raw type and
 * builds the adapter class that the annotation names. create returns null for unannotated types,
 * so Gson moves on to its other factories. Otherwise getAdapterFromAnnotation constructs the named
 * class through the ConstructorConstructor and turns it into a TypeAdapter according to the kind
 * of object it is.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
        ClassRef annotation = targetType.getRawType().getAnnotation(ClassRef.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) getAdapterFromAnnotation(this.constructorConstructor, gson, targetType, annotation);
    }

    TypeAdapter<?> getAdapterFromAnnotation(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, ClassRef annotation) {
        TypeAdapter<?> typeAdapter;
        // The annotation value is a class, and a new instance of it is made on each call through
        // Gson's constructor lookup.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A factory may itself return null for this type; that null is then returned below
            // without null-safe wrapping.
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else if ((instance instanceof JsonSerializer) || (instance instanceof JsonDeserializer)) {
            JsonSerializer jsonSerializer = instance instanceof JsonSerializer ? (JsonSerializer) instance : null;
            JsonDeserializer jsonDeserializer = instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null;
            // An object that is only a serializer or only a deserializer passes null for the other
            // half to TreeTypeAdapter.
            typeAdapter = new TreeTypeAdapter(jsonSerializer, jsonDeserializer, gson, type, null);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        // When nullSafe is set, the adapter is wrapped so that JSON null reads as null and a null
        // value writes as JSON null without reaching the adapter.
        if (typeAdapter == null || !annotation.nullSafe()) {
            return typeAdapter;
        }
        return typeAdapter.nullSafe();
    }
}

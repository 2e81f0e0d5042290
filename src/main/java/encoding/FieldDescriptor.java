/*
 * Value object naming a field for encoders, with extra properties keyed by class. Equality and
 * hashing both use the name and the whole property map.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Shares the immutable empty map, so a descriptor that needs properties must use the
     * two-argument constructor.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus the map hash; two descriptors with the same name but different
        // maps compare unequal.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}

/*
 * Read-only Map.Entry over a fixed key and value. Kind 0 follows the java.util Map.Entry contract
 * for equals, hashCode and toString, so it compares equal to matching entries from standard maps.
 * Every other kind keeps Object's identity-based versions of those three methods. setValue throws
 * for every kind.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class ImmutableEntry implements Map.Entry, ReadOnlyEntry {
    /**
     * Only 0 has its own behavior. getKey, getValue and setValue act the same for every value,
     * while the other methods fall back to Object.
     */
    public final int kind;
    public final Object key;
    public final Object value;

    public ImmutableEntry(int kind, Object key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0:
                {
                    Map.Entry entry;
                    if (other instanceof Map.Entry) {
                        entry = (Map.Entry) other;
                    } else {
                        entry = null;
                    }
                    // Matches any Map.Entry with an equal key and value, not only ImmutableEntry.
                    // Null keys or values compare through Intrinsics.areEqual.
                    return entry != null && Intrinsics.areEqual(entry.getKey(), key) && Intrinsics.areEqual(entry.getValue(), getValue());
                }
            default:
                // Any other kind uses identity, so two entries with the same key and value are
                // unequal unless they are the same object.
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0:
                return key;
            default:
                return key;
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                {
                    Object key = this.key;
                    // The hash is the key hash XOR the value hash, with null counting as 0; key
                    // "a" (hash 97) with a null value gives 97 ^ 0 = 97.
                    int keyHash = key != null ? key.hashCode() : 0;
                    Object value = getValue();
                    return keyHash ^ (value != null ? value.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object newValue) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Key "a" with value 1 prints as a=1, and a null key or value prints as null.
                return key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}

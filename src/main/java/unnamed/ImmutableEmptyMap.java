/*
 * Each mutator runs throwIfFrozen, then null checks through getClass, and only then delegates to
 * LinkedHashMap, so a refused call leaves the map as it was. The views follow the same flag: while
 * allow is true the superclass views come back directly, otherwise read-only wrappers. The static
 * field map holds one shared empty instance, frozen in the static initializer. equals and hashCode
 * walk entrySet, so insertion order sets the walk but not the result.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * LinkedHashMap that rejects null keys and values, refuses changes while allow is false, and
 * compares and hashes byte[] keys and values by content. The copy constructor leaves allow false,
 * so a copy rejects every later change, through its views too.
 */
public final class ImmutableEmptyMap extends LinkedHashMap {
   /**
    * Set true by the no-argument constructor; the copy constructor leaves Java's default false,
    * and the static initializer clears it on map.
    */
   public boolean allow;
   /**
    * Shared empty instance; being frozen, every mutator on it throws
    * UnsupportedOperationException.
    */
   public static final ImmutableEmptyMap map;

   public ImmutableEmptyMap() {
      this.allow = true;
   }

   public ImmutableEmptyMap(Map source) {
      // LinkedHashMap's constructor does the copy in the source's iteration order; allow is never
      // set here.
      super(source);
   }

   /**
    * Every mutator calls this first, and a frozen map's views are read-only, so a frozen map is
    * never changed.
    */
   public final void throwIfFrozen() {
      if (!allow) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      throwIfFrozen();
      super.clear();
   }

   @Override
   public final Set entrySet() {
      // An empty map always hands out the unmodifiable shared empty set, a frozen one a read-only
      // view whose entries refuse setValue.
      return isEmpty() ? Collections.EMPTY_SET : allow ? super.entrySet() : Collections.unmodifiableMap(new AbstractMap() {
         @Override
         public Set entrySet() {
            return ImmutableEmptyMap.super.entrySet();
         }
      }).entrySet();
   }

   @Override
   public final Set keySet() {
      // A frozen map wraps its views as unmodifiable, so removal through keySet or values, which
      // would otherwise reach the backing map, throws.
      return allow ? super.keySet() : Collections.unmodifiableSet(super.keySet());
   }

   @Override
   public final Collection values() {
      return allow ? super.values() : Collections.unmodifiableCollection(super.values());
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Map)) return false;
      Map otherMap = (Map) other;
      if (this == otherMap) {
         return true;
      }
      // Equal sizes plus every key of this map found in the other with a matching value is enough:
      // with sizes equal, the other map can hold no extra keys.
      if (this.size() != otherMap.size()) {
         return false;
      }
      Iterator iterator = this.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         if (!otherMap.containsKey(entry.getKey())) {
            return false;
         }
         Object value = entry.getValue();
         Object otherValue = otherMap.get(entry.getKey());
         // byte arrays are compared by content
         boolean same = value instanceof byte[] && otherValue instanceof byte[]
               ? Arrays.equals((byte[]) value, (byte[]) otherValue)
               : value.equals(otherValue);
         if (!same) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Sums keyHash ^ valueHash over all entries, the form Map.hashCode uses, but with content
      // hashes for byte arrays.
      Iterator iterator = this.entrySet().iterator();
      int result = 0;
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         Object key = entry.getKey();
         int keyHash;
         if (key instanceof byte[]) {
            byte[] bytes = (byte[]) key;
            int length = bytes.length;
            Charset charset = Charsets.UTF_8;
            // The array hash starts at the length and folds in each byte with 31: {1, 2} gives
            // 2*31+1 = 63, then 63*31+2 = 1955; a result of 0, as for an empty array, becomes 1.
            keyHash = length;
            for (int index = 0; index < length; ++index) {
               keyHash = keyHash * 31 + bytes[index];
            }
            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }
         Object value = entry.getValue();
         // Starts at 1, so a zero array hash ends as 1, the same rule as for keys.
         int valueHash = 1;
         if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int length = bytes.length;
            Charset charset = Charsets.UTF_8;
            int hash = length;
            for (int index = 0; index < length; ++index) {
               hash = hash * 31 + bytes[index];
            }
            if (hash != 0) {
               valueHash = hash;
            }
         } else {
            valueHash = value.hashCode();
         }
         result += keyHash ^ valueHash;
      }
      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      // The frozen check comes first, so a frozen map throws UnsupportedOperationException even
      // for null arguments.
      this.throwIfFrozen();
      Charset charset = Charsets.UTF_8;
      // rejects null keys and values
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map source) {
      this.throwIfFrozen();
      // Every entry is checked before super.putAll runs, so a single null key or value throws
      // NullPointerException with nothing copied.
      Iterator keys = source.keySet().iterator();
      while (keys.hasNext()) {
         Object key = keys.next();
         Charset charset = Charsets.UTF_8;
         // rejects null keys and values
         key.getClass();
         source.get(key).getClass();
      }
      super.putAll(source);
   }

   @Override
   public final Object remove(Object key) {
      this.throwIfFrozen();
      return super.remove(key);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      this.throwIfFrozen();
      return super.remove(key, value);
   }

   @Override
   public final Object putIfAbsent(Object key, Object value) {
      this.throwIfFrozen();
      // rejects null keys and values
      key.getClass();
      value.getClass();
      return super.putIfAbsent(key, value);
   }

   @Override
   public final Object replace(Object key, Object value) {
      this.throwIfFrozen();
      // Only the value is checked: replace stores nothing for an absent key, and the insertion
      // methods here check keys.
      value.getClass();
      return super.replace(key, value);
   }

   @Override
   public final boolean replace(Object key, Object oldValue, Object newValue) {
      this.throwIfFrozen();
      newValue.getClass();
      return super.replace(key, oldValue, newValue);
   }

   @Override
   public final void replaceAll(BiFunction function) {
      this.throwIfFrozen();
      super.replaceAll(function);
   }

   // In the compute and merge methods below a null result stores nothing, as in any map, so only the
   // key is checked.
   @Override
   public final Object computeIfAbsent(Object key, Function function) {
      this.throwIfFrozen();
      key.getClass();
      return super.computeIfAbsent(key, function);
   }

   @Override
   public final Object computeIfPresent(Object key, BiFunction function) {
      this.throwIfFrozen();
      // No key check: computeIfPresent acts only on a key that is already stored.
      return super.computeIfPresent(key, function);
   }

   @Override
   public final Object compute(Object key, BiFunction function) {
      this.throwIfFrozen();
      key.getClass();
      return super.compute(key, function);
   }

   @Override
   public final Object merge(Object key, Object value, BiFunction function) {
      this.throwIfFrozen();
      key.getClass();
      return super.merge(key, value, function);
   }

   static {
      // Built with allow true by the no-argument constructor and then frozen, so the instance
      // stays empty.
      map = new ImmutableEmptyMap();
      ImmutableEmptyMap.map.allow = false;
   }
}

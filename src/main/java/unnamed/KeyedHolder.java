/*
 * Extends BaseHolder with accessors for a spec and a key.
 */
package unnamed;

public interface KeyedHolder extends BaseHolder
{
    HolderSpec getSpec();

    HolderKey getKey();
}

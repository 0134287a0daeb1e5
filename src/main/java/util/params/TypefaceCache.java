/*
 * Maps qualified key strings to QualifiedKey objects in a HashMap. get and put both derive the map
 * key with QualifiedKey.qualify, so a put for a prefix and name is found by get with the same
 * pair. A second put for that pair replaces the first, and an absent pair yields null.
 */
package util.params;

import cache.KeyCache;

import java.util.HashMap;
import java.util.UUID;

/**
 * Cache of keys, stored under their qualified name.
 */
public final class TypefaceCache extends KeyCache {

    public final String cacheId;

    public final boolean enabled;

    public final HashMap cache = new HashMap<>();

    public TypefaceCache(boolean enabled) {

        this.enabled = enabled;
        cacheId = UUID.randomUUID().toString();
    }

    @Override
    public final QualifiedKey get(QualifiedKey key) {

        return get(key.prefix, key.name);
    }

    @Override
    public final QualifiedKey get(String prefix, String key) {

        String qualifiedKey = QualifiedKey.qualify(prefix, key);

        return (QualifiedKey) cache.get(qualifiedKey);
    }

    @Override
    public final void put(QualifiedKey key) {

        String qualifiedKey = QualifiedKey.qualify(key.prefix, key.name);

        cache.put(qualifiedKey, key);
    }
}

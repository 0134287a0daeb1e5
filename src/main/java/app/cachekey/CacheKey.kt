/*
 * Gives subclasses equality by cacheKey alone: keys with the same string but different payloads
 * count as equal in maps and sets, and the final overrides keep it that way.
 */
package app.cachekey

/**
 * Key whose [cacheKey] alone decides [equals] and [hashCode].
 */
abstract class CacheKey {

    abstract val cacheKey: String
    abstract val payload: Any?

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    final override fun toString() = "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
}

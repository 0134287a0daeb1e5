/*
 * Keeps one composable per key, rebuilt when its group key or argument changes. composableFor
 * looks up the entry and, on a miss or mismatch, stores a fresh CacheEntry under that key. It then
 * creates the entry's composable from CacheComposable bound to this cache and that entry. peek
 * returns a cached entry's argument and reports misses for non-null keys through factory.
 */
package app.compose2

import androidx.compose.runtime.Composer

class ComposableCache(val owner:Z.d_2,val factory:ComposeScopeProvider){
    val cache=x.J_2<Any?, CacheEntry>()

    fun composableFor(groupKey: Int, key: Any?, argument: Any?): Sd.p_2<Composer, Int, Unit> {
        val entry = cache.d(key)
        // A cached entry is reused only while its group key and argument are unchanged.
        return if (entry == null || entry.groupKey != groupKey || entry.argument != argument) {
            val newEntry = CacheEntry(groupKey, key, argument)
            // Storing replaces any older entry for this key, so later calls compare against the
            // new group key and argument.
            cache.m(key, newEntry)
            val composable = newEntry.composable
            if (composable == null) {
                val newContent = Y.e_2(818252804, true, CacheComposable(this,newEntry))
                newEntry.composable = newContent
                newContent
            } else {
                composable
            }
        } else {
            val composable2 = entry.composable
            if (composable2 == null) {
                // The composable is created once per entry and kept, so repeated matching calls
                // return the same instance.
                val cachedContent = Y.e_2(818252804, true, CacheComposable(this,entry))
                entry.composable = cachedContent
                cachedContent
            } else {
                composable2
            }
        }
    }
    fun peek(key: Any?): Any? {
        // A null key returns null with no lookup and no report.
        if (key == null) {
            return null
        }
        // For a non-null key with no entry, the key is passed to report on the HookInvoker from
        // factory, and then null is returned.
        val entry = cache.d(key)
        if (entry != null) {
            return entry.argument
        }
        ((factory.invoke()) as HookInvoker).
            report(key)
        return null
    }
    inner class CacheEntry(var groupKey: Int, val key: Any?, val argument: Any?) {
        var composable: Y.e_2? = null
    }

}

/*
 * Acts as a lazy value factory in which kind picks what invoke returns. Kind 0 returns the source
 * as a Style, and kind 1 returns the source list with blank ends trimmed. Any other kind builds a
 * disk cache whose size comes from a factory given a device memory fraction.
 */
package app.ui.style

import android.app.ActivityManager
import androidx.core.content.ContextCompat
import app.imageload.BoundedPolicy
import app.imageload.CacheStats
import app.imageload.DiskCache
import app.imageload.Environment2
import app.imageload.MaxSizeFactory
import app.imageload.MemoryCacheBuilder

internal class LazyProvider(
        val source: Any,
        val kind: Int
    ) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> source as Style
            1 -> {
                source as ArrayList<String>
                // Example: ["", "a", ""] gives subList(1, 2) = ["a"], while a lone [""] keeps
                // start 0 but ends at 0, giving an empty list.
                if (source.isEmpty()) emptyList<String>()
                else {
                    // Leave out an empty first entry (if more follow) and an empty last entry
                    source.subList(
                        if (source.first().isEmpty() && source.size > 1) 1 else 0,
                        if (source.last().isEmpty()) source.lastIndex else source.lastIndex + 1
                    )
                }
            }
            else -> {
                source as Environment2.ContextHolder

                val builder = MemoryCacheBuilder()
                val context = source.context
                // Low-RAM devices get a smaller share of memory
                var fraction = .2
                // Any failure looking up the ActivityManager is swallowed, which leaves the
                // default fraction of .2.
                try {
                    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        fraction = .15
                    }
                } catch (e: Exception) {
                }
                require(fraction in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

                builder.maxSizeBytesFactory = MaxSizeFactory(fraction, context)

                // The same counter goes to both the bounding policy and the cache, so both record
                // into one set of stats.
                val statsCounter = CacheStats()
                val maxSizeBytesFactory = builder.maxSizeBytesFactory
                    ?: throw IllegalStateException("maxSizeBytesFactory == null")
                val maxSize = maxSizeBytesFactory().toLong()
                DiskCache(BoundedPolicy(maxSize, statsCounter), statsCounter)
            }
        }
    }
}

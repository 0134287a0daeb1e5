package app.di

import app.di2.InstanceFactory
import app.di2.InstanceProperty
import app.di2.InstanceScope
import java.io.Serializable
import org.kodein.di.JVMTypeToken

object DiUtils : DiAware {

    @JvmStatic
    fun InstanceScope.createInstanceBinding(type: JVMTypeToken<*>): InstanceProperty {
        // The trigger is read but not passed on
        kodeinTrigger;
        return InstanceProperty(kodeinContext, InstanceFactory(this, type));
    }

    @JvmStatic
    fun startsWithBytes(bigMagic: ByteArray, data: ByteArray?) : Boolean {
        // Returns true only when every byte of data matches the start of bigMagic; null data, or
        // data longer than bigMagic, gives false, and empty data gives true.
        if (data == null || bigMagic.size < data.size) {
            return false;
        }

        for (i in data.indices) {
            if (bigMagic[i] != data[i]) {
                return false;
            }
        }

        return true;
    }

    // Widens an int array to longs; a long array is returned as it is.
    @JvmStatic
    fun toLongArray(segments: Serializable): LongArray? {
        if (segments is IntArray) {
            return segments.asSequence().map(Int::toLong).toList().toLongArray()
        }

        if (segments is LongArray) {
            return segments;
        }

        // Any other Serializable gives null.
        return null;
    }
}

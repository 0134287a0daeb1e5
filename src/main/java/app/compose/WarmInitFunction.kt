/*
 * Runs one of two setup jobs, chosen by index. Index 0 configures a Json builder to ignore unknown
 * keys, parse leniently and resolve Any through AnySerializer. Any other index hands a
 * WarmInitContext to WarmInitProvider.configure and returns its result.
 */
package app.compose

import com.talredor.iquitos.warm.WarmInitProvider
import jsonsupport.JsonConfigBuilder
import modules.SerializersModuleBuilder
import modules.SerializersModuleImpl
import warmup.WarmInitContext

class WarmInitFunction(
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? =
        when (index) {
            0 -> {
                // Json configuration that resolves Any through AnySerializer.
                val builder = receiver as JsonConfigBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                val moduleBuilder = SerializersModuleBuilder()
                moduleBuilder.contextual(Any::class, AnySerializer)
                // The module is assembled from the builder's collected tables, so the only
                // contextual entry registered here is the one for Any.
                builder.serializersModule = SerializersModuleImpl(
                    moduleBuilder.contextualSerializers,
                    moduleBuilder.polymorphicSerializers,
                    moduleBuilder.polymorphicDefaultSerializers,
                    moduleBuilder.polymorphicNamedSerializers,
                    moduleBuilder.polymorphicDefaultDeserializers,
                    moduleBuilder.hasDefaultDeserializer,
                )
                // Index 0 only mutates the builder and returns Unit.
                Unit
            }
            else -> {
                val context = receiver as WarmInitContext
                WarmInitProvider.configure(context)
            }
        }
}

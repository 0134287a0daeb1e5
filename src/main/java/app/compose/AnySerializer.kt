/*
 * Converts values of unknown type to and from the Json element tree. Decoding reads a JsonElement
 * and maps objects to Maps, arrays to Lists, and primitives to String, Boolean, Long, Float or
 * Double. Encoding dispatches on the runtime type to the matching encoder primitive, and routes
 * lists and maps back through a wrapped AnySerializer so nested values take the same path.
 */
package app.compose

import app.types.DescriptorFactory
import app.types.PrimitiveKind
import app.types.TypeDescriptor
import builtins.SerializerFactory
import encoding.SerialDecoder
import encoding.SerialEncoder
import jsonsupport.JsonPrimitiveParser
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import numbers.NumberRegex
import serial.KSerializer
import serial.SerializationException
import serializers.ListSerializer
import serializers.StringSerializer

object AnySerializer : KSerializer<Any> {
    override val descriptor: TypeDescriptor = DescriptorFactory.build("Any", PrimitiveKind.Kind1, emptyArray<TypeDescriptor>()) {}

    override fun deserialize(decoder: SerialDecoder): Any {
        val element = decoder.decodeValue(JsonElement.serializer())
        return convertElement(element)
    }

    private fun convertElement(element: JsonElement): Any =
        when (element) {
            is JsonObject -> element.mapValues { convertElement(it.value) }
            is JsonArray -> element.map { convertElement(it) }
            is JsonPrimitive -> {
                when {
                    // A quoted primitive stays a String even when its text looks like a number or
                    // a boolean, so "12" in quotes is returned as text.
                    element.isString -> element.content
                    // Unquoted true or false in any letter case becomes a Boolean, for example
                    // TRUE gives true.
                    element.content.let { it.equals("true", ignoreCase = true) || it.equals("false", ignoreCase = true) } ->
                        JsonPrimitiveParser.getBoolean(element)
                    // Whole numbers are tested before decimals, so 12 comes back as Long rather
                    // than Float.
                    JsonPrimitiveParser.getLongOrNull(element) != null -> JsonPrimitiveParser.getLong(element)
                    // A decimal comes back as Float only when a Float holds it exactly, e.g. 0.5;
                    // any other decimal, e.g. 0.1, comes back as Double.
                    NumberRegex.floatOrNull(element.content)?.let { it.toDouble() == element.content.toDouble() } == true -> element.content.toFloat()
                    NumberRegex.doubleOrNull(element.content) != null -> element.content.toDouble()
                    else -> throw SerializationException("Unknown primitive type")
                }
            }
        }

    override fun serialize(encoder: SerialEncoder, value: Any) {
        when (value) {
            is String -> {
                encoder.encodeString(value)
            }
            is Int -> {
                encoder.encodeInt(value)
            }
            is Long -> {
                encoder.encodeLong(value)
            }
            is Float -> {
                encoder.encodeFloat(value)
            }
            is Double -> {
                encoder.encodeDouble(value)
            }
            is Boolean -> {
                encoder.encodeBoolean(value)
            }
            is List<*> -> {
                // An empty list passes this check, so it is encoded with the plain string list
                // serializer.
                if (value.all { it is String })
                    encoder.encodeSerializableValue(ListSerializer(StringSerializer), value)
                else if (value.all { it != null })
                    encoder.encodeSerializableValue(
                        ListSerializer(SerializerFactory.wrap(AnySerializer)),
                        value,
                    )
                else throw SerializationException("Unsupported list type: $value")
            }
            is Map<*, *> -> {
                encoder.encodeSerializableValue(SerializerFactory.wrap(AnySerializer), value)
            }
            else -> throw SerializationException("Unsupported type: $value")
        }
    }
}

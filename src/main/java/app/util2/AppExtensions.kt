/*
 * Small helpers that cast kotlinx serialization decoders and encoders to their Json forms, run one
 * SQL statement, test a billing result for OK, and raise SQLExceptions.
 */
package app.util2

import android.database.SQLException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * If the decoder is not a JsonDecoder, error throws an IllegalStateException that names the actual
 * class.
 */
fun Decoder.asJsonDecoder(): JsonDecoder = this as? JsonDecoder ?: error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${this::class}")

fun Encoder.asJsonEncoder(): JsonEncoder = this as? JsonEncoder ?: error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${this::class}")

fun SqliteConnection.executeStatement(sql: String) {
    // use closes the prepared statement after a single step, even when step throws.
    prepare(sql).use { it.step() }
}

@Suppress("NOTHING_TO_INLINE")
inline fun BillingResult.isBillingOk(): Boolean = responseCode == BillingClient.BillingResponseCode.OK

/**
 * Code 19 with message "x" gives "Error code: 19, message: x"; a null message gives just "Error
 * code: 19".
 */
internal fun throwSqlError(resultCode: Int, errorMessage: String?): Nothing {
    val message = buildString {
        append("Error code: $resultCode")
        if (errorMessage != null) append(", message: $errorMessage")
    }
    throw SQLException(message)
}

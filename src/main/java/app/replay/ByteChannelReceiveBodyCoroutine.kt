/*
 * Drains replay.a packet by packet until its h() returns true, copying each packet to scope.b and
 * appending it to a builder. The built result completes copyTask.a; any failure closes the
 * builder, fails copyTask.a with the cause and rethrows it.
 */
package app.replay

import Af.k_2
import Z7.a_2
import io.ktor.utils.io.L_2
import io.ktor.utils.io.x_2

internal suspend fun receiveBodyCoroutine(
    replay: ByteChannelReplay,
    copyTask: ByteChannelReplay.CopyFromSourceTask,
    scope: L_2,
) {
    val builder = Af.a_2()
    try {
        val producer = replay.a
        while (!producer.h()) {
            if (a_2.c(producer) == 0) producer.g(1)
            val size = a_2.c(producer)
            val packet = a_2.i(producer, size)
            try {
                if (!scope.b.c()) {
                    x_2.c(scope.b, packet.peek())
                    scope.b.f()
                }
            } catch (e: Exception) {
                // A failed copy to the writer does not stop the body from being recorded.
            }

            builder.g(packet)
        }
        // A non-null producer.b() after the loop is thrown, so the catch below fails copyTask.a
        // with it.
        producer.b()?.let { throw it }

        builder.buffer
        copyTask.a.L(k_2.g(builder, -1))
    } catch (cause: Throwable) {
        builder.close()
        copyTask.a.c(cause)
        throw cause
    }
}

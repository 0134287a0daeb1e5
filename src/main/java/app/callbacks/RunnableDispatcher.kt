/*
 * Runs a deferred action by opcode. Opcodes 0 and 1 pass target to static methods, and any other
 * opcode scrolls a message list to its end.
 */
package app.callbacks

import kotlin.jvm.internal.D_2
import messages.MessageListController
import yads.nh0

class RunnableDispatcher(@JvmField val target: Any?, @JvmField val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> nh0.b(target as D_2)
            1 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            else -> {
                // With three items this scrolls to position 2; with none it passes -1.
                val controller = target as MessageListController
                // Keeps the newest entry in view.
                controller.binding.recyclerView.scrollToPosition(controller.adapter.itemCount - 1)
            }
        }
    }
}

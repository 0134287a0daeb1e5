/*
 * Runs a deferred call chosen by opcode using target and arg. The first three opcodes cast both
 * values to the types their call needs, and any other opcode delivers arg as a StageResult to
 * target's StageCallback.
 */
package app.callbacks

import com.applovin.sdk.AppLovinPostbackListener
import results.StageResult
import stages.StageCallback
import taskrunner.TaskController
import tasks.TaskToken
import yads.n7_2
import yads.tk2

class TaskRunnable2(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> tk2.a(target as n7_2, arg as tk2)
            1 -> {
                val controller = target as TaskController
                val token = arg as TaskToken
                controller.handler.handle(token, 3)
            }
            2 -> com.applovin.impl.t2_2.A(target as AppLovinPostbackListener, arg as String)
            else -> (target as StageCallback).onResult(arg as StageResult)
        }
    }
}

package com.talredor.iquitos.mainapp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talredor.iquitos.warm.data.db.entities.WAChatMessage
import com.talredor.iquitos.warm.data.repository.WAChatRepository
import app.binding.DebugActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.bootstrap.DebugCountUpdate
import app.common.ToastUtils
import kotlin.random.Random

class DebugActivity : AppCompatActivity(), KodeinAware {
    override val kodein by closestKodein()

    val chatRepo: WAChatRepository by instance()

    lateinit var binding: DebugActivityBinding

    var insertedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button.setOnClickListener { view ->
            view.clearFocus()
            // Disabled until the batch completes to stop overlapping runs resetting the shared
            // counter.
            view.isEnabled = false

            // The job runs on the main dispatcher and only the database writes go to the IO
            // dispatcher (Room refuses the main thread), so the counter update and the UI writes
            // share one thread; insertedCount++ is not guarded against other threads.
            CoroutineScope(Dispatchers.Main).launch {
                val timestamp = System.currentTimeMillis()
                // Both counts come straight from the text fields; a blank or non-numeric entry
                // ends the run with the button enabled again, and zero or a negative value makes
                // the loops run no times.
                val coroutinesCount = binding.eCountX.text.toString().toIntOrNull()
                val coroutinesCount2 = binding.eCountY.text.toString().toIntOrNull()
                if (coroutinesCount == null || coroutinesCount2 == null) {
                    view.isEnabled = true
                    return@launch
                }

                // Reset so the displayed count reflects only the current run.
                insertedCount = 0
                // coroutineScope suspends until every child insert finishes, so the toast and
                // re-enabling the button only happen after all X*Y rows are written.
                coroutineScope {
                    // Each outer iteration is one chat: its jid and group flag are drawn once and
                    // shared by all inner messages, e.g. X=3, Y=5 gives 15 rows across 3 chats.
                    for (i in 1..coroutinesCount) {
                        val jid = randomString(7)
                        val isGroup = Random.nextBoolean()
                        for (j in 1..coroutinesCount2) {
                            launch {
                                val chatRepoRef = chatRepo
                                val messageEntity = WAChatMessage(
                                    null,
                                    randomString(Random.nextInt(200, 1000)),
                                    timestamp,
                                    Random.nextBoolean(),
                                    jid,
                                    isGroup
                                )
                                withContext(Dispatchers.IO) { chatRepoRef.insert(messageEntity) }
                                insertedCount++
                                withContext(Dispatchers.Main) {
                                    binding.textView.text = insertedCount.toString()
                                }
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    ToastUtils.show(getString(R.string.inserted_x_rows))
                    view.isEnabled = true
                }
            }
        }

        binding.button1.setOnClickListener {
            DebugDialog.show(supportFragmentManager, "DebugDialog")
        }
    }

    /**
     * Inserts one random message every [delayMillis] ms until [maxCount] rows are written, showing
     * the running count, then enables [view] again.
     */
    class AppCountTask(
        val delayMillis: Int,
        val activity: DebugActivity,
        val maxCount: Int,
        val startTime: Long,
        val view: View,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            for (i in 1..maxCount) {
                activity.chatRepo.insert(
                    WAChatMessage(null, randomString(Random.nextInt(200, 1000)), startTime, false, randomString(7), false)
                )
                activity.insertedCount++
                withContext(Dispatchers.Main) { DebugCountUpdate(activity)(this) }
                delay(delayMillis.toLong())
            }
            withContext(Dispatchers.Main) { view.isEnabled = true }
        }
    }

    companion object {
        private fun randomString(length: Int) : String {
            val source = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz"
            return (1..length)
                .map {
                    // Each character is picked uniformly from source, repeats allowed.
                    source[Random.nextInt(source.length)]
                }
                .joinToString("")
        }
    }
}

/*
 * Collects the view model's timer flow while the activity is at least STARTED, writing each string
 * into the timer TextView. repeatOnLifecycle cancels collection below STARTED and restarts it on
 * return.
 */
package app.premium

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flow.FlowCollector

class TimerObserverCoroutine(private val activity: PremiumActivity) {
    suspend fun observeTimer() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel().timerFlow.collect(TimerTextCollector(activity));
        }
    }
    
    class TimerTextCollector(private val activity: PremiumActivity) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Null values and a missing TextView are skipped, which leaves the previous text.
            if (value != null) {
                val textView: TextView? = activity.timerTextView.value
                if (textView != null) {
                    
                    textView.text = value
                }
            }
        }
    }
}

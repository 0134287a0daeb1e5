package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talredor.iquitos.mainapp.R

/**
 * View binding of activity_debug: the X chats × Y messages inserter (button, eCountX, eCountY,
 * textView, button1) and the timed inserter behind a password (passwordEditText, delayEditText,
 * maxCountEditText, countTextView) that app/bootstrap's listeners drive.
 */
class DebugActivityBinding(
    val root: LinearLayout,
    val button: Button,
    val button1: Button,
    val eCountX: EditText,
    val eCountY: EditText,
    val textView: TextView,
    val passwordEditText: EditText,
    val delayEditText: EditText,
    val maxCountEditText: EditText,
    val countTextView: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): DebugActivityBinding = bind(inflater.inflate(R.layout.activity_debug, null, false))

        fun bind(view: View): DebugActivityBinding = DebugActivityBinding(
            view as LinearLayout,
            view.findViewById(R.id.button),
            view.findViewById(R.id.button1),
            view.findViewById(R.id.eCountX),
            view.findViewById(R.id.eCountY),
            view.findViewById(R.id.textView),
            view.findViewById(R.id.passwordEditText),
            view.findViewById(R.id.delayEditText),
            view.findViewById(R.id.maxCountEditText),
            view.findViewById(R.id.countTextView),
        )
    }
}

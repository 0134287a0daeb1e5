// Stand-in for the outside intro library's screen base (obfuscated c9.b_2; the library is not served
// on Maven Central): a pager of slides with a back button and a next button. Next on the last slide
// calls the done hook I(), which the intro screens override. Only the members they call.
package c9

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.talredor.iquitos.mainapp.R

open class b_2 : AppCompatActivity() {
    /** Fullscreen; the stand-in draws the same either way. */
    @JvmField var o = true

    /** The slides' adapter. */
    lateinit var k: a_2

    /** True once the pager is set up. */
    @JvmField var c = false

    /** The shown slide. */
    @JvmField var m = 0

    lateinit var e_4: ViewPager2

    /** Back button. */
    lateinit var i: Button

    /** Next / done button. */
    lateinit var h: Button

    /** What back does: 1 the previous slide, otherwise skip to the last one. */
    @JvmField var r = 0

    /** Told of each selected slide. */
    @JvmField val t = ArrayList<ViewPager2.OnPageChangeCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k = a_2(this)
        e_4 = ViewPager2(this)
        i = Button(this).apply { setText(R.string.intro_back) }
        h = Button(this).apply { setText(R.string.intro_next) }
        val buttons = LinearLayout(this).apply {
            addView(i, LinearLayout.LayoutParams(0, -2, 1f))
            addView(h, LinearLayout.LayoutParams(0, -2, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(e_4, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(buttons, LinearLayout.LayoutParams(-1, -2))
        })
        e_4.adapter = k
        e_4.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                m = position
                P()
                J()
                K()
                t.forEach { it.onPageSelected(position) }
            }
        })
        i.setOnClickListener { e_4.currentItem = if (r == 1) m - 1 else k.itemCount - 1 }
        h.setOnClickListener { if (m >= k.itemCount - 1) I() else e_4.currentItem = m + 1 }
        c = true
    }

    /** Done: the intro screens override it. */
    open fun I() {
        finish()
    }

    /** Whether the screen is going away (the refreshes are then skipped). */
    fun C(): Boolean = isFinishing

    /** Background of the shown slide. */
    fun P() {
        k.e.getOrNull(m)?.let { e_4.setBackgroundColor(ContextCompat.getColor(this, it.b)) }
    }

    /** Next reads "done" on the last slide. */
    fun J() {
        h.setText(if (m >= k.itemCount - 1) R.string.intro_done else R.string.intro_next)
    }

    /** Back shows where it has somewhere to go. */
    fun K() {
        i.isEnabled = r != 1 || m > 0
    }

    /** The library's other refreshes (positions, task description, fullscreen): nothing to do here. */
    fun M() {}

    fun O() {}

    fun H() {}
}

// Stand-in for the outside intro library's fragment slide (obfuscated d9.b_2) and its builder a_2
// (a: the page, b: the background colour resource).
package d9

import androidx.fragment.app.Fragment

class b_2(builder: a_2) : d_2 {
    override val a: Fragment = builder.a!!
    override val b: Int = builder.b

    class a_2 {
        @JvmField var a: Fragment? = null
        @JvmField var b = 0
    }
}

// Stand-in for the outside intro library's slide type (obfuscated d9.d_2): its page and background colour.
package d9

import androidx.fragment.app.Fragment

interface d_2 {
    val a: Fragment
    val b: Int
}

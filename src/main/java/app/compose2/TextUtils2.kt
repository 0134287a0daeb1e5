package app.compose2

import comparators.PairComparator
import images.ImageItem
import java.io.EOFException
import java.util.AbstractCollection

fun lookupByte(c: Char): Byte {
    // Only characters below '~' index the table. '~' and anything above it give 0.
    return if (c < '~') Jf.n_2.b[c.code] else (0.toByte())
}

fun findItemIndex(provider: K.G_2, key: kotlin.Any?, i: Int): Int {
    // Keeps i when the key is null, the provider is empty, or position i still holds the key.
    // Otherwise it searches for the key and falls back to i if it is not found.
    return if (key != null && provider.itemCount != 0 && (i >= provider.itemCount || key != provider.b(i))) {
        val index = provider.a(key)
        if (index != -1) index else i
    } else i
}

/**
 * Returns the first element yielded by the iterator, or returns the [default] value if there are no elements.
 */
fun AbstractCollection<*>.firstOrDefault(default: String): Any? {
    // A null first element is returned as null, not as the default.
    for (element in this) return element
    return default
}

fun <T> Iterable<T>.last(): T {
    if (this is List) {
        if (isEmpty())
            throw NoSuchElementException()
        return this[this.size - 1]
    }
    val iterator = iterator()
    // On an empty iterable that is not a List, this next() call fails.
    var element = iterator.next()
    while (iterator.hasNext()) {
        element = iterator.next()
    }
    return element
}
/**
 * Returns `true` if the first code points of this buffer contain no control characters other than
 * whitespace. Note that this is a peek operation and that this doesn't consume or transform this buffer.
 */
fun Zf.f_2.isPrintableUtf8(): Boolean {
    try {
        val prefix = Zf.f_2()
        val inN = c
        // At most 64 bytes are examined, so a 1000-byte buffer is judged by its first 64.
        k(prefix, 0L, if (inN <= 64L) inN else 64L)
        // 16 code points of at most 4 bytes each cover the 64-byte prefix.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }

}

// Removes the matching elements after index `end`, then every element from `end - 1` down to `start`.
fun removeMatching(list: MutableList<Any?>, predicate: V7.j_2<Any?>, start: Int, end: Int) {
    // Removing from the top down keeps the lower indices valid. With start 1 and end 3 on six
    // elements, this tests indices 5 and 4, keeps 3, and removes 2 and 1.
    for (i in list.size - 1 downTo end + 1) {
        if (predicate.apply(list[i])) {
            list.removeAt(i);
        }
    }
    for (i in end - 1 downTo start) {
        list.removeAt(i);
    }
}

fun sortByCount(imageCounts: ArrayList<ImageItem>): ArrayList<ImageItem> {
    // The result is a new list, so the input keeps its order. An empty input gives an empty list.
    val imageCountPairs = imageCounts.map { imageCount -> Dd.p_2(imageCount, imageCount.count) }
    val sortedImageCountPairs = imageCountPairs.sortedWith(PairComparator<ImageItem,Long>())
    return sortedImageCountPairs.mapTo(ArrayList<ImageItem>()) { imageCountPair -> imageCountPair.b as ImageItem }
}
fun tokenName(expected:Byte):String{
    // Codes not listed here, including 0 and 3, give "valid token".
    return if(expected==1.toByte()){
        "quotation mark '\"'"
    }else if(expected==2.toByte()){
        "string escape sequence '\\'"
    }else if(expected==4.toByte()){
        "comma ','"
    }else if(expected==5.toByte()){
        "colon ':'"
    }else if(expected==6.toByte()){
        "start of the object '{'"
    }else if(expected==7.toByte()){
        "end of the object '}'"
    }else if(expected==8.toByte()){
        "start of the array '['"
    }else if(expected==9.toByte()){
        "end of the array ']'"
    }else if(expected==10.toByte()){
        "end of the input"
    }else if(expected==127.toByte()){
        "invalid token"
    }else{
        "valid token"
    }
}

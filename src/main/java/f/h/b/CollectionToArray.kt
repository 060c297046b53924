/*
 * Copies a collection's elements into an array, taking size() as the first guess but following the
 * iterator when it yields more or fewer elements.
 */
@file:JvmName("CollectionToArray")

package f.h.b

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * 数组拷贝
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // Trusts the iterator over size. Extra elements grow the array and fewer trim it. An empty
    // collection returns the shared array EMPTY.
    val size = collection.size
    val empty = size == 0
    if (empty) return EMPTY
    val it: Iterator<*> = collection.iterator()
    if (!it.hasNext()) return EMPTY
    var i = 0
    var r: Array<Any?> = arrayOfNulls(size)
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }
            // Grows by about half: with i = 10, 31 ushr 1 gives 15. If that is not larger, the
            // capacity jumps to Int.MAX_VALUE - 2, or the call throws when i is already there.
            val cap = ((i * 3) + 1).ushr(1)
            val newCap = if (cap > i) cap else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
            r = r.copyOf(newCap)
        } else if (!it.hasNext()) {
            return r.copyOf(i)
        }
    }
}

/**
 * 数组拷贝
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // Nulling the slot after the last copied element marks where the contents end.
        if (array.size > 0) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var i = 0
    //如果入参size 小于 collection size, 则创建新的数组对象
    var r: Array<Any?> = if (size <= array.size) {
        array
    } else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    while (true) {
        r[i++] = it.next()
        if (i >= r.size) {
            if (!it.hasNext()) {
                return r
            }
            val cap = ((i * 3) + 1).ushr(1)
            val newCap = if (cap > i) cap else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
            r = r.copyOf(newCap)
        } else if (!it.hasNext()) {
            // A reused caller array gets its next slot nulled, while a new array is trimmed to the
            // i elements copied.
            return if (r === array) { array[i] = null; array } else r.copyOf(i)
        }
    }
}

/*
 * Provides small list and string helpers: joining elements into a string with a limit, building
 * lists from varargs, copying and sorting iterables, and filling maps and collections. The
 * conversions share one pattern: collections are copied through m, other iterables are first
 * collected into a new ArrayList by l, and results with zero or one element go through f or j.
 * That gives empty and single-element results their own representation instead of a copy.
 */
@file:JvmName("b")

package q0.i

import java.util.Arrays
import java.util.Collections

/**
 * Joins the elements into a string. Bits of [mask] choose the defaults; the prefix, postfix and truncation
 * marker are only taken from their default bits, so the passed values and [transform] are not used.
 */
fun c(
    iterable: Iterable<*>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    limit: Int,
    truncated: CharSequence?,
    transform: q0.l.b.l<*, *>?,
    mask: Int
): String {
    // Without bit 1 the separator must be non-null.
    val usedSeparator: CharSequence = if (mask and 1 != 0) ", " else separator!!
    // without their default bit these values are missing and the call fails
    val usedPrefix: CharSequence = if (mask and 2 != 0) "" else throw NullPointerException("prefix")
    val usedPostfix: CharSequence = if (mask and 4 != 0) "" else throw NullPointerException("postfix")
    // Bit 8 sets the limit to -1, meaning no limit.
    val usedLimit = if (mask and 8 != 0) -1 else limit
    val usedTruncated: CharSequence = if (mask and 0x10 != 0) "..." else throw NullPointerException("truncated")
    val builder = StringBuilder()
    builder.append(usedPrefix)
    var count = 0
    for (element in iterable) {
        count++
        if (count > 1) {
            builder.append(usedSeparator)
        }
        if (usedLimit >= 0 && count > usedLimit) {
            break
        }
        when (element) {
            null, is CharSequence -> builder.append(element as CharSequence?)
            is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    if (usedLimit >= 0 && count > usedLimit) {
        builder.append(usedTruncated)
    }
    builder.append(usedPostfix)
    return builder.toString()
}

fun <T> d(vararg elements: T): List<T> =
    if (elements.size > 0) s.h.b.b.d0.d.f(elements) else d.e_3

/**
 * Lists of two or more elements are returned as the same object, not copied.
 */
fun <T> List<T>.f(): List<T> = when (size) {
    0 -> d.e_3
    1 -> s.h.b.b.d0.d.U(get(0))
    else -> this
}

@Suppress("UNCHECKED_CAST")
fun <T> Iterable<T>.g(comparator: Comparator<in T>): List<T> {
    if (this is Collection) {
        if (size <= 1) {
            return j()
        }
        // A collection of two or more elements is copied into an array, so the receiver is not
        // reordered. Arrays.sort on objects is stable, so equal elements keep their order.
        val array = toTypedArray<Any?>()
        if (array.size > 1) {
            Arrays.sort(array, comparator as Comparator<Any?>)
        }
        return s.h.b.b.d0.d.f(array) as List<T>
    }
    // Other iterables are collected into a fresh ArrayList, which is then sorted in place and
    // returned.
    val list = l()
    if (list.size > 1) {
        Collections.sort(list, comparator)
    }
    return list
}

fun <T> Iterable<T>.j(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> d.e_3
            1 -> s.h.b.b.d0.d.U(if (this is List) this[0] else iterator().next())
            else -> m()
        }
    }
    return l().f()
}

/**
 * Later pairs with an equal key overwrite earlier ones in destination.
 */
fun <K, V, M : MutableMap<in K, in V>> Iterable<q0.c<K, V>>.k(destination: M): M {
    for (pair in this) {
        destination.put(pair.e, pair.f)
    }
    return destination
}

fun <T> a(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(a(elements, true))

/**
 * Returns the last valid index, or -1 for an empty list.
 */
fun <T> List<T>.b(): Int = size - 1

/**
 * Has the same body as a, but the result is typed only as List.
 */
fun <T> e(vararg elements: T): List<T> =
    if (elements.size == 0) ArrayList() else ArrayList(a(elements, true))

fun h() {
    throw ArithmeticException("Index overflow has happened.")
}

fun <T, C : MutableCollection<in T>> Iterable<T>.i(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

fun <T> Iterable<T>.l(): List<T> {
    if (this is Collection) {
        return m()
    }
    val list = ArrayList<T>()
    i(list)
    return list
}

/**
 * The returned ArrayList is a separate copy; changes to it do not affect the receiver.
 */
fun <T> Collection<T>.m(): List<T> = ArrayList(this)

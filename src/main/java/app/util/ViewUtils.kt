/*
 * Java reaches these through the @JvmStatic methods of the object, and Kotlin through the
 * extensions at the end, which forward to the same methods, so both routes behave alike. Dates use
 * a new SimpleDateFormat on each call with Locale.ENGLISH, so month names stay English whatever
 * the device language.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.session.JsonHolder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's view, toast, date and analytics helpers, callable from Java as ViewUtils.x(...) and
 * from Kotlin as extensions.
 */
object ViewUtils {
    /**
     * Negative, zero or positive as first is below, equal to or above second, e.g. compare(3, 5)
     * is negative.
     */
    @JvmStatic
    fun compare(first: Long, second: Long) = first.compareTo(second)

    /** The get_booking request with Kotlin default arguments (see ApiService.getBookingWithDefaults). */
    @JvmStatic
    fun requestPrivilegeStatus(service: app.api.ApiService, authorization: String, customerId: Long, authKey: String?, lang: String?, mask: Int, marker: Any?) =
        app.api.ApiService.getBookingWithDefaults(service, authorization, customerId, authKey, lang, mask, marker)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String) {
        // A fragment with no context, such as one not attached, shows nothing.
        fragment.context?.let { showToast(it, message) }
    }

    /** "" for a null date. */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** null when the text does not match the pattern. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? =
        try {
            // A null text returns null without parsing, and any exception from parse also ends as
            // null.
            if (text == null) null else SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun putContentType(bundle: Bundle, contentType: String) {
        bundle.putString("content_type", contentType)
    }

    /**
     * Writes the same "content_type" key as putContentType, so a later call of either replaces the
     * earlier value.
     */
    @JvmStatic
    fun putScreenName(bundle: Bundle, contentType: String) = putContentType(bundle, contentType)

    /** A numeric price gets thousands separators; any other text is shown as it is. */
    @JvmStatic
    fun setPrice(view: TextView, price: String?) {
        // For example "12345.678" shows as "12,345.68" and "1000" as "1,000", while "Free" stays
        // "Free" and null stays null.
        view.text = price?.toDoubleOrNull()?.let { DecimalFormat("#,###.##").format(it) } ?: price
    }

    /**
     * Serialises with the Gson held by JsonHolder.INSTANCE.
     */
    @JvmStatic
    fun toJson(model: Any?): String = JsonHolder.INSTANCE.gson.toJson(model)

    /**
     * kotlin.lazy in its default synchronized mode: the initializer runs once, on first access.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}

fun View.gone() = ViewUtils.gone(this)
fun View.visible() = ViewUtils.visible(this)
fun View.invisible() = ViewUtils.invisible(this)
fun Fragment.showMessage(message: String) = ViewUtils.showMessage(this, message)
fun String.toDate(pattern: String): Date? = ViewUtils.parseDate(this, pattern)
fun Date?.formatDate(pattern: String): String = ViewUtils.formatDate(this, pattern)

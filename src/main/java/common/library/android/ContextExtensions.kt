/*
 * Gives a Context typed access to system services, resource colours and drawables, and values
 * resolved from its theme. Every theme lookup goes through resolveAttribute, which follows
 * references. Each caller then picks between the resolved resource id and the inline data that the
 * TypedValue holds.
 */
package common.library.android

import android.accounts.AccountManager
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.util.TypedValue
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import common.library.core.color.Color
import common.library.core.color.argb
import java.util.Locale

/**
 * If getSystemService returns null, the cast to a non-null type throws, as it does for the other
 * services below.
 */
val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.accountManager: AccountManager
    get() = AccountManager.get(this)

val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/** The first locale of this context's configuration. */
val Context.locale: Locale
    get() = resources.configuration.locales[0]

/**
 * Resolves the colour with this context's theme on newer platforms; an unknown id throws
 * Resources.NotFoundException.
 */
@ColorInt
fun Context.getSupportColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getSupportColorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

fun Context.getSupportDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** The colour resource without its alpha. */
fun Context.getRgbColor(@ColorRes id: Int): Color.Rgb = getSupportColor(id).argb.withoutAlpha()

private fun Context.resolveAttribute(@AttrRes attr: Int): TypedValue? =
    TypedValue().takeIf { theme.resolveAttribute(attr, it, true) }

/** The colour the theme attribute gives, or null when it gives none. */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int? =
    resolveAttribute(attr)?.let { value ->
        if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data
        else value.resourceId.takeIf { it != 0 }?.let(::getSupportColor)
    }

/**
 * The resource id is tried first so that a selector keeps its states; an inline colour such as
 * #FF0000 has id 0 and becomes a single-state list of that colour.
 */
fun Context.resolveColorStateList(@AttrRes attr: Int): ColorStateList? =
    resolveAttribute(attr)?.let { value ->
        value.resourceId.takeIf { it != 0 }?.let(::getSupportColorStateList)
            ?: if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) ColorStateList.valueOf(value.data) else null
    }

/** The drawable the theme attribute refers to; throws when it refers to none. */
fun Context.resolveDrawable(@AttrRes attr: Int): Drawable =
    resolveReference(attr)?.let(::getSupportDrawable)
        ?: throw IllegalArgumentException("Attribute $attr does not resolve to a drawable.")

/** The resource id the theme attribute refers to, or null. */
fun Context.resolveReference(@AttrRes attr: Int): Int? =
    resolveAttribute(attr)?.resourceId?.takeIf { it != 0 }

/**
 * A referenced string resource wins, read with getString, which drops styling (resolveText keeps
 * it through getText); otherwise the inline string is used, else null.
 */
fun Context.resolveString(@AttrRes attr: Int): String? =
    resolveAttribute(attr)?.let { value ->
        value.resourceId.takeIf { it != 0 }?.let(::getString) ?: value.string?.toString()
    }

/** The text the theme attribute gives; empty when it gives none. */
fun Context.resolveText(@AttrRes attr: Int): CharSequence =
    resolveAttribute(attr)?.let { value ->
        value.resourceId.takeIf { it != 0 }?.let(::getText) ?: value.string
    } ?: ""

/**
 * The display's width and height in pixels.
 */
fun getScreenSize(context: Context): Point =
    context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

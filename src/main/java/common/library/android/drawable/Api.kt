/*
 * Extension properties that wrap a Drawable instance or a drawable resource id as an RDrawable.
 */
package common.library.android.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes

val Drawable.r: RDrawable
    get() = RDrawable.color(this)

@get:CheckResult
val @receiver:DrawableRes Int.rDrawable: RDrawable
    get() = RDrawable.res(this)

package common.library.core.color

/**
 * This packed ARGB int (as Android gives colours) as a colour.
 */
val Int.argb: Color.Argb
    get() = Color.Argb.from(this)

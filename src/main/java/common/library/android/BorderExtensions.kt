/*
 * Resolves physical sides using the layout direction from the context's current resource
 * configuration.
 */
package common.library.android

import android.content.Context

fun Border.left(context: Context) = left(context.resources.configuration.layoutDirection)

fun Border.right(context: Context) = right(context.resources.configuration.layoutDirection)

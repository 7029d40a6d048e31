/*
 * Context entry points that run a step lambda on the shared empty builder, then build the result
 * or build and show it.
 */
package common.library.android.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

fun Context.dialog(
    creator: DialogBuilder.Start.() -> DialogBuilder,
): AlertDialog = ImmutableDialogBuilder.start.creator().build(this)

fun Context.showDialog(creator: DialogBuilder.Start.() -> DialogBuilder) = dialog(creator).show()

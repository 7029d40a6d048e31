/*
 * Adds Intent flags through IntentBuilder.SetFlags.addFlag, with one helper for each common
 * permission-grant or activity-launch flag.
 */
package common.library.android.intent

import android.content.Intent

fun IntentBuilder.SetFlags.grantReadUriPermission() = addFlag(Intent.FLAG_GRANT_READ_URI_PERMISSION)

fun IntentBuilder.SetFlags.grantWriteUriPermission() = addFlag(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

fun IntentBuilder.SetFlags.clearTop() = addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)

fun IntentBuilder.SetFlags.singleTop() = addFlag(Intent.FLAG_ACTIVITY_SINGLE_TOP)

fun IntentBuilder.SetFlags.newTask() = addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * Clear-task only acts alongside new-task, so both flags are added together.
 */
fun IntentBuilder.SetFlags.clearTask() = addFlag(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)

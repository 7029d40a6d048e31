/*
 * Starts a logcat process that writes the device log into a new timestamped text file in a
 * dobro/logs folder under the app's external documents directory, deleting older log files first.
 * Returns true once the process is launched, and false if any step throws.
 */
package ru.melrero.logs

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.dropLast
import kotlin.io.deleteRecursively

object LogInternalWriter {

    fun writeLogsToFile(context: Context): Boolean {
        return try {
            val time =
                SimpleDateFormat("dd.MM.yyyy_HH.mm.ss", Locale.getDefault()).format(Date()) + ".txt"
            val filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

            var folder = File(filesDir, "dobro")
            if (!folder.exists()) folder.mkdir()
            // The parent folder is created first because mkdir creates only one level.
            folder = File(filesDir, "dobro" + File.separator + "logs")
            if (!folder.exists()) folder.mkdir()

            // Prune old log files once the folder holds 10 or more
            val files = folder.listFiles()
            val filesCount = files?.size ?: 0
            if (filesCount >= 10) {
                val toIndex = if (files != null) filesCount - 9 else 0
                // Files are sorted oldest first. With 10 files, toIndex is 1, so dropLast(9)
                // leaves only the single oldest file to delete, keeping 9 before the new one is
                // added.
                files?.sortedBy { it.lastModified() }?.dropLast(10 - toIndex)?.forEach { it.deleteRecursively() }
            }


            val logFile = File(filesDir, "dobro" + File.separator + "logs" + File.separator + time)
            logFile.createNewFile()
            val logs = "logcat -f "+logFile.absolutePath
            // The -f option makes logcat write into the file from a separate process. exec returns
            // without waiting for that process.
            Runtime.getRuntime().exec(logs)

            true
        } catch (e: Exception) {
            Log.e("LogInternalWriter", "Can`t write logs in file due to Exception: $e")
            false
        }
    }
}

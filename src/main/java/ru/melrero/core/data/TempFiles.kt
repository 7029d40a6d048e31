package ru.melrero.core.data

import android.content.Context
import common.library.core.lazyGet
import common.library.core.data.FileExtension
import common.library.core.data.formatWithSeparator
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Класс помогает создавать временные файлы в кэш-директории приложения.
 * Временные файлы хранятся в зависимости от параметра [targetClass] в директории с именем [targetClass].[qualifiedName] в обьекте Context.getCacheDir().
 */

class TempFiles(
  private val targetClass: KClass<*>
) {

  companion object {
    inline fun <reified Target : Any> forType(): TempFiles {
      return TempFiles(Target::class)
    }
  }

  /**
   * A local or anonymous class has no qualified name.
   */
  private val directoryName by lazyGet { targetClass.qualifiedName ?: "" }
  private val indexer = AtomicInteger(0)

  private fun directory(context: Context): File {
    return File(context.cacheDir, directoryName)
  }

  /**
   * Удаляет все созданые временные файлы.
   */
  fun deleteAll(context: Context) {
    directory(context).deleteRecursively()
  }

  /**
   * Удаляет устаревшие файлы, которые уже хранятся больше, чем [timeToLive]
   */
  fun deleteOld(context: Context, timeToLive: Duration) {
    val now = Instant.now()
    // Удаляем файлы рекурсивно
    directory(context).walkBottomUp()
      .forEach { file ->

        val lastModified = Instant.ofEpochMilli(file.lastModified())

        // walkBottomUp also yields directories and the root; only plain files strictly older than
        // timeToLive are removed, and future timestamps are kept.
        val isInvalidFile = !file.isFile
        || !lastModified.isBefore(now)
        || Duration.between(lastModified, now) <= timeToLive

        if (isInvalidFile) return@forEach

        val isFileDeleted = file.delete()
        val isFileExists = file.exists()

        if (!isFileDeleted && isFileExists) return@forEach
      }
  }

  /**
   * Асинхронно удаляет устаревшие файлы
   */
  suspend fun deleteOldAsync(context: Context, timeToLive: Duration) {
    // File walking and deletion block, so they run on the IO dispatcher.
    withContext(Dispatchers.IO) {
      deleteOld(context, timeToLive)
    }
  }

  /**
   * Создает временный файл
   */
  fun create(context: Context, prefix: String, extension: FileExtension): File {
    val directory = directory(context)
    // The directory may be gone after deleteAll, and createTempFile fails when it is missing.
    directory.mkdirs()
    // createTempFile needs a prefix of at least three characters; "${prefix}_N_" always has that,
    // even for an empty prefix. Example: prefix "photo" and index 3 give "photo_3_" plus random
    // digits and the extension.
    return File.createTempFile("${prefix}_${indexer.getAndIncrement()}_", extension.formatWithSeparator(), directory)
  }
}

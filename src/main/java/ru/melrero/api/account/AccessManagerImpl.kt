/*
 * Loads allowed numeric user ids from a bundled asset file in the background and answers the popup
 * check by set membership. The load starts from init on an IO coroutine and publishes its result
 * through a deferred, so isMarathonPopupShowable suspends until the load has finished. A missing
 * or unreadable file publishes an empty set, and every check then returns false.
 */
package ru.melrero.api.account

import android.content.Context
import common.library.core.logging.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.melrero.domain.UserId

/**
 * Checks whether a user is allowed to see the marathon popup.
 * Reads all allowed user identifiers from [ALLOWED_IDS_FILE] assets file.
 */
internal class AccessManagerImpl(
    private val context: Context,
    private val logger: Logger,
) : AccessManager {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Completed by loadIds with the parsed ids, or with an empty set if reading fails.
     */
    private val idsDeferred = CompletableDeferred<Set<Long>>()

    init {
        scope.launch {
            loadIds()
        }
    }

    private fun loadIds() {
        val startTime = System.currentTimeMillis()

        // Presized to 50_000 so a large file fills the set without repeated rehashing.
        val ids = HashSet<Long>(DEFAULT_ALLOWED_IDS_COUNT)

        try {
            context.assets.open(ALLOWED_IDS_FILE).bufferedReader().use {
                    reader -> reader.lineSequence().forEach { line ->
                        if (line.isNotBlank()) {
                            // Input is trimmed first, so " 42 " yields 42, while text that is not
                            // a long, such as "12a", gives null and is skipped; duplicate ids
                            // collapse in the set.
                            val id = line.trim().toLongOrNull()
                            id?.let { ids.add(id) }
                        }
                    }
            }

            logger.info { "AccessManager: Loaded ${ids.size} IDs in ${System.currentTimeMillis() - startTime} ms" }

            // Only runs after the whole file is read, so a partial read never becomes the
            // published set.
            idsDeferred.complete(ids)
        } catch (e: Exception) {
            // IDs file is missing or broken. Just return an empty set of identifiers
            idsDeferred.complete(emptySet())
        }
    }

    override suspend fun isMarathonPopupShowable(userId: UserId): Boolean {
        return try {
            val ids = idsDeferred.await()
            ids.contains(userId.unwrap())
        } catch (e: Exception) {
            // Any exception while waiting or checking turns into false instead of reaching the
            // caller.
            false
        }
    }

    companion object {
        private const val ALLOWED_IDS_FILE = "allowedIds.txt"
        private const val DEFAULT_ALLOWED_IDS_COUNT = 50_000
    }
}

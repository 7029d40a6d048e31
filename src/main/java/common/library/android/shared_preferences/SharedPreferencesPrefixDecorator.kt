/*
 * Presents the entries of an underlying SharedPreferences whose keys start with a prefix as if
 * they formed a standalone SharedPreferences. Single-key reads and edits pass through wrapKey,
 * which prepends the prefix before delegating to the original. getAll and change listeners go the
 * other way: they drop keys lacking the prefix and strip it from the rest. Edits run through an
 * inner Editor that forwards to one underlying editor and records the keys it puts, so its scoped
 * clear() can spare them. Each caller listener is wrapped in a filtering listener and kept in a
 * lock-guarded persistent map, so that unregistering finds the wrapper that was actually
 * registered with the original.
 */
package common.library.android.shared_preferences

import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

class SharedPreferencesPrefixDecorator(
    private val original: SharedPreferences,
    private val prefix: String
) : SharedPreferences {
    /**
     * Every change is queued on the single wrapped editor, so commit or apply writes the puts and
     * the clear() removals together.
     */
    private inner class Editor(private val originalEditor: SharedPreferences.Editor) :
        SharedPreferences.Editor {
        /**
         * Holds the prefixed form of each key put through this editor, for example "user.name" for
         * prefix "user." and key "name".
         */
        private val putKeys = mutableSetOf<String>()

        /**
         * Wraps the key and records it in putKeys, so a clear() called later on the same editor
         * will not remove the new value.
         */
        private fun putKey(key: String?): String = wrapKey(key).also { putKeys.add(it) }
        override fun putString(key: String?, value: String?): SharedPreferences.Editor = apply {
            originalEditor.putString(putKey(key), value)
        }

        override fun putStringSet(key: String?, values: MutableSet<String?>?): SharedPreferences.Editor = apply {
            originalEditor.putStringSet(putKey(key), values)
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor = apply {
            originalEditor.putInt(putKey(key), value)
        }

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor = apply {
            originalEditor.putLong(putKey(key), value)
        }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = apply {
            originalEditor.putFloat(putKey(key), value)
        }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = apply {
            originalEditor.putBoolean(putKey(key), value)
        }

        /**
         * Removal wraps the key but does not record it, so it has no effect on which keys clear()
         * spares.
         */
        override fun remove(key: String?): SharedPreferences.Editor = apply {
            originalEditor.remove(wrapKey(key))
        }

        // Only the keys under this decorator's prefix are cleared
        override fun clear(): SharedPreferences.Editor = apply {
            // The key list comes from the values already stored when clear() runs; keys outside
            // the prefix and keys put on this editor stay untouched.
            original.all.keys.filter { it.startsWith(prefix) && it !in putKeys }.forEach { key ->
                originalEditor.remove(key)
            }
        }

        override fun commit() = originalEditor.commit()
        override fun apply() = originalEditor.apply()
    }

    /**
     * Guards the listeners field so that a map update and the matching call on the original happen
     * as one step.
     */
    private val listenersLock: Lock = ReentrantLock()

    /**
     * Maps each caller's listener to the wrapper registered on the original; every change swaps in
     * a new persistent map instead of mutating the old one.
     */
    private var listeners: PersistentMap<SharedPreferences.OnSharedPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> =
        persistentMapOf()

    /**
     * A null key becomes the bare prefix: with prefix "user.", key "name" maps to "user.name" and
     * null maps to "user.".
     */
    private fun wrapKey(originalKey: String?): String = "$prefix${originalKey?:""}"

    /**
     * With prefix "user.", a stored "user.name" is returned as "name" and "other" is left out. The
     * result is a new map, so changing it does not write to the preferences.
     */
    override fun getAll(): MutableMap<String, *> = original.all
        .filter { it.key.startsWith(prefix) }
        .mapKeys { it.key.removePrefix(prefix) }.toMutableMap()

    override fun getString(key: String?, defValue: String?): String? =
        original.getString(wrapKey(key), defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String?>?): MutableSet<String?>? =
        original.getStringSet(wrapKey(key), defValues)

    override fun getInt(key: String?, defValue: Int): Int = original.getInt(wrapKey(key), defValue)
    override fun getLong(key: String?, defValue: Long): Long =
        original.getLong(wrapKey(key), defValue)

    override fun getFloat(key: String?, defValue: Float): Float =
        original.getFloat(wrapKey(key), defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        original.getBoolean(wrapKey(key), defValue)

    override fun contains(key: String?): Boolean = original.contains(wrapKey(key))
    /**
     * Each call opens a fresh underlying editor, so the putKeys sets of two editors are
     * independent.
     */
    override fun edit(): SharedPreferences.Editor {
        val editor = original.edit()
        return Editor(editor)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listenersLock.withLock {
            // A null key is forwarded unchanged, a prefixed key is passed on with the prefix
            // stripped, and any other key is ignored. Inside the lambda, this is the decorator, so
            // callers see the decorator as the source and not the original.
            val decoratedListener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                    if (key == null || key.startsWith(prefix)) {
                        listener.onSharedPreferenceChanged(
                            this, key?.removePrefix(
                                prefix
                            )
                        )
                    }
                }

            // The map entry is written before the wrapper is registered, so an unregister call
            // waiting on the lock can always find it.
            listeners = listeners.put(listener, decoratedListener)
            original.registerOnSharedPreferenceChangeListener(decoratedListener)
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listenersLock.withLock {
            // A listener that was never registered here has no map entry, and the call does
            // nothing.
            listeners[listener]?.also { decoratedListener ->
                original.unregisterOnSharedPreferenceChangeListener(decoratedListener)
                listeners = listeners.remove(listener)
            }
        }
    }
}

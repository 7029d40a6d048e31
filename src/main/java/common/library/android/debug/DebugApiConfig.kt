/*
 * Stores a debug API configuration as one JSON string in private shared preferences and falls back
 * to defaults when none is stored. A single Gson-based serializer is built once in the companion,
 * with adapters for percentages, durations and the error-mode hierarchy. `get` and `set` read and
 * write the whole config through that serializer, and `clear` wipes the preferences file.
 */
package common.library.android.debug

import android.content.Context
import android.nfc.FormatException
import androidx.core.content.edit
import com.google.gson.JsonPrimitive
import common.library.core.contract.unreachable
import common.library.core.percent.Percent
import common.library.core.percent.percent
import common.library.serialization.core.SerializationProvider
import common.library.serialization.gson.GsonSerializationProvider
import common.library.serialization.gson.adapter.DurationAdapter
import common.library.serialization.gson.adapter.PercentAdapter
import common.library.serialization.gson.adapter.PrimitiveAdapter
import java.time.Duration

data class DebugApiConfig(
    val errorMode: ErrorMode = ErrorMode.None,
    val requestExecutionDuration: Duration = Duration.ofMillis(1500L),
    val loggingEnabled: Boolean = true
) {
    sealed class ErrorMode {
        data object None : ErrorMode()
        data object Everytime : ErrorMode()
        data class Every(val n: Int) : ErrorMode()
        data class Random(val chance: Percent) : ErrorMode()
    }

    companion object {
        private val serializer: SerializationProvider = GsonSerializationProvider.build {
            it.registerTypeAdapter(Percent::class.java, PercentAdapter)
                .registerTypeAdapter(Duration::class.java, DurationAdapter)
                .registerTypeHierarchyAdapter(ErrorMode::class.java, object : PrimitiveAdapter<ErrorMode>() {
                    // Error modes are stored as "<SimpleName>:<argument>"
                    override fun serialize(src: ErrorMode): JsonPrimitive {
                        // The argument comes after the colon, so `Every(3)` becomes "Every:3",
                        // while `None` and `Everytime` become "None:" and "Everytime:" with an
                        // empty argument.
                        val string = buildString {
                            append(src::class.simpleName)
                            append(':')
                            append(
                                when (src) {
                                    is ErrorMode.None, is ErrorMode.Everytime -> ""
                                    is ErrorMode.Every -> src.n.toString()
                                    is ErrorMode.Random -> src.chance.value.toDouble().toString()
                                }
                            )
                        }
                        return JsonPrimitive(string)
                    }

                    override fun deserialize(json: JsonPrimitive): ErrorMode {
                        val content = json.asString
                        // The limit of 3 makes any string with two or more colons split into three
                        // parts, which the size check rejects. "None:" splits into ["None", ""],
                        // so modes without an argument still pass.
                        val parts = content.split(":", limit = 3)
                        if (parts.size != 2) {
                            throw FormatException()
                        }
                        // The prefix is matched against each subtype's simple name, so renaming a
                        // subtype breaks reading configs that are already stored. An unknown
                        // prefix falls through to `unreachable()`.
                        return when (parts.first()) {
                            ErrorMode.None::class.simpleName -> ErrorMode.None
                            ErrorMode.Everytime::class.simpleName -> ErrorMode.Everytime
                            ErrorMode.Every::class.simpleName -> ErrorMode.Every(parts[1].toInt())
                            ErrorMode.Random::class.simpleName -> ErrorMode.Random(parts[1].toDouble().percent)
                            else -> unreachable()
                        }
                    }
                })
        }

        const val filename = "debug_api_config"
        const val field = "value"
        private val Context.preferences get() = getSharedPreferences(filename, Context.MODE_PRIVATE)

        /**
         * `commit = true` writes synchronously, so the data is gone before this returns.
         */
        fun clear(context: Context) = context.preferences.edit(commit = true) { clear() }

        fun get(context: Context): DebugApiConfig {
            // A missing key yields the default config: no error mode, 1500 ms duration and logging
            // enabled.
            val content = context.preferences.getString(field, null) ?: return DebugApiConfig()
            return serializer.deserializer.deserialize(DebugApiConfig::class.java, content) as DebugApiConfig
        }

        /**
         * The whole config replaces the single stored value and is committed synchronously, the
         * same way as `clear`.
         */
        fun set(context: Context, value: DebugApiConfig) = context.preferences.edit(commit = true) {
            val content = serializer.serializer.serialize(DebugApiConfig::class.java, value)
            putString(field, content)
        }
    }
}

package common.library.serialization.gson.adapter

import com.google.gson.JsonPrimitive
import common.library.core.percent.Percent

/**
 * A percent is its number, e.g. 12.5 for 12.5 %; a number outside -100..100 fails Percent's
 * contract.
 */
object PercentAdapter : PrimitiveAdapter<Percent>() {
    override fun serialize(src: Percent): JsonPrimitive = JsonPrimitive(src.value)

    override fun deserialize(json: JsonPrimitive): Percent = Percent.of(json.asDouble)
}

package common.library.serialization.gson.adapter

import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import common.library.core.Base64String
import common.library.core.color.Color
import common.library.core.color.ColorArgbHexFormatter
import common.library.core.color.ColorRgbHexFormatter
import common.library.core.finance.CardSecurityCode
import common.library.core.finance.Currency
import common.library.core.time.CompactYear
import java.util.UUID

/** A Base64String is its encoded text. */
internal object Base64StringAdapter : PrimitiveAdapter<Base64String>() {
    override fun serialize(src: Base64String): JsonPrimitive = JsonPrimitive(src.unwrap())

    override fun deserialize(json: JsonPrimitive): Base64String = Base64String.raw(json.asString)
}

/** A security code is its digits as a string; text that is not a valid code throws. */
internal object CardSecurityCodeStringAdapter : PrimitiveAdapter<CardSecurityCode>() {
    override fun serialize(src: CardSecurityCode): JsonPrimitive = JsonPrimitive(src.unwrap())

    override fun deserialize(json: JsonPrimitive): CardSecurityCode =
        CardSecurityCode.create(json.asString)
            .fold({ throw JsonParseException("Invalid card security code ($it).") }, { it })
}

/** A colour with alpha is its hex form, e.g. #80FF0000. */
internal object ColorArgbHexAdapter : PrimitiveAdapter<Color.Argb>() {
    override fun serialize(src: Color.Argb): JsonPrimitive = JsonPrimitive(ColorArgbHexFormatter.format(src))

    override fun deserialize(json: JsonPrimitive): Color.Argb =
        ColorArgbHexFormatter.parse(json.asString)
            .fold({ throw JsonParseException("Invalid ARGB hex colour ($it): `${json.asString}`.") }, { it })
}

/** A colour without alpha is its hex form, e.g. #FF0000. */
internal object ColorRgbHexAdapter : PrimitiveAdapter<Color.Rgb>() {
    override fun serialize(src: Color.Rgb): JsonPrimitive = JsonPrimitive(ColorRgbHexFormatter.format(src))

    override fun deserialize(json: JsonPrimitive): Color.Rgb =
        ColorRgbHexFormatter.parse(json.asString)
            .fold({ throw JsonParseException("Invalid RGB hex colour ($it): `${json.asString}`.") }, { it })
}

/** A two-digit year is its number. */
internal object CompactYearAdapter : PrimitiveAdapter<CompactYear>() {
    override fun serialize(src: CompactYear): JsonPrimitive = JsonPrimitive(src.value)

    override fun deserialize(json: JsonPrimitive): CompactYear = CompactYear.of(json.asInt)
}

/** A currency is its ISO 4217 letter code, e.g. RUB. */
internal object AlphaCurrencyAdapter : PrimitiveAdapter<Currency>() {
    override fun serialize(src: Currency): JsonPrimitive = JsonPrimitive(src.code.alpha)

    override fun deserialize(json: JsonPrimitive): Currency = Currency.byCode(json.asString)
}

/** A currency is its ISO 4217 number, e.g. 643. */
internal object NumericCurrencyAdapter : PrimitiveAdapter<Currency>() {
    override fun serialize(src: Currency): JsonPrimitive = JsonPrimitive(src.code.numeric)

    override fun deserialize(json: JsonPrimitive): Currency = Currency.byCode(json.asInt)
}

/** A UUID is its canonical text. */
internal object UUIDAdapter : PrimitiveAdapter<UUID>() {
    override fun serialize(src: UUID): JsonPrimitive = JsonPrimitive(src.toString())

    override fun deserialize(json: JsonPrimitive): UUID = UUID.fromString(json.asString)
}

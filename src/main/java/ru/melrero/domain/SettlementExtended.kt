/*
 * Wraps a SettlementData snapshot as an immutable address value, exposing each of its fifteen
 * nullable fields through a read-only getter over internalState. Instances come only through the
 * companion restore functions or create, because the constructor is private. All three factory
 * paths end in the private constructor with a single SettlementData, so adding a field means
 * updating SettlementData, the parameter list of the expanded restore and the positional
 * constructor call together.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class SettlementExtended private constructor(data: SettlementData):
    StatefulAbstractValue<SettlementData, SettlementExtended>(data) {

    /**
     * Builds a fresh instance around a given state; the getters read that state, so the new
     * instance reflects it, not the receiver's.
     */
    override fun create(state: SettlementData) = SettlementExtended(state)

    val title: String? get() = internalState.title

    val region: String? get() = internalState.region

    val municipality: String? get() = internalState.municipality

    val municipalityCode: String? get() = internalState.municipalityCode

    val settlement: String? get() = internalState.settlement

    val settlementCode: String? get() = internalState.settlementCode

    val settlementDistrict: String? get() = internalState.settlementDistrict

    val settlementDistrictCode: String? get() = internalState.settlementDistrictCode

    val street: String? get() = internalState.street

    val house: String? get() = internalState.house

    val flat: String? get() = internalState.flat

    val fias: String? get() = internalState.fias

    val country: String? get() = internalState.country

    val x: Double? get() = internalState.x

    val y: Double? get() = internalState.y

    companion object {
        fun restore(data: SettlementData) = SettlementExtended((data))

        /**
         * Arguments are passed to SettlementData positionally, so their order here must match the
         * data class's declared order, or values such as street and house would silently land in
         * the wrong fields.
         */
        fun restore(
            title: String? = null,
            region: String? = null,
            municipality: String? = null,
            municipalityCode: String? = null,
            settlement: String? = null,
            settlementCode: String? = null,
            settlementDistrict: String? = null,
            settlementDistrictCode: String? = null,
            street: String? = null,
            house: String? = null,
            flat: String? = null,
            fias: String? = null,
            country: String? = null,
            x: Double? = null,
            y: Double? = null,
        ) = restore(
            SettlementData(
                title, region, municipality, municipalityCode, settlement, settlementCode,
                settlementDistrict, settlementDistrictCode, street, house, flat, fias, country, x, y
            )
        )

        /**
         * Produces the same value as calling restore() with no arguments, since every field is set
         * to null.
         */
        fun restoreEmpty() = restore(
            SettlementData(
                title = null, region = null,
                municipality = null, municipalityCode = null,
                settlement = null, settlementCode = null,
                settlementDistrict = null, settlementDistrictCode = null,
                street = null, house = null, flat = null, fias = null,
                country = null, x = null, y = null
            )
        )
    }
}

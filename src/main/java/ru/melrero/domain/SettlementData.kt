package ru.melrero.domain

/** Data to save state of [SettlementExtended] */
data class SettlementData(
    val title: String? = null,
    val region: String? = null,
    val municipality: String? = null,
    val municipalityCode: String? = null,
    val settlement: String? = null,
    val settlementCode: String? = null,
    val settlementDistrict: String? = null,
    val settlementDistrictCode: String? = null,
    val street: String? = null,
    val house: String? = null,
    val flat: String? = null,
    val fias: String? = null,
    val country: String? = null,
    val x: Double? = null,
    val y: Double? = null,
)

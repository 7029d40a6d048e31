/*
 * Location describes a place as a display title, settlement, coordinates and optional country,
 * municipality, street-level and FiasId fields, and it can be passed between Android components as
 * a Parcelable. The hand-written writeToParcel and the private Parcel constructor must read and
 * write the fields in the same order. The companion object supplies fixed instances: a
 * country-only entry, a shared default, and a list of popular cities built through a private
 * helper that fills in the country fields. Two computed flags classify a location by its country
 * or title text.
 */
package ru.melrero.domain.common

import android.os.Parcel
import android.os.Parcelable
import common.library.core.location.GeoPoint
import common.library.core.location.GeoPoint.Coordinates
import ru.melrero.domain.FiasId

/**
 * As a data class, equals, hashCode and copy cover every constructor property. The first five
 * properties have no defaults and must always be given, while every later property defaults to
 * null so callers pass only what they know.
 */
data class Location(
    val title: String,
    val rawTitle: String?,
    val settlement: String?,
    val settlementCode: String?,
    val coordinates: GeoPoint.Coordinates,

    val country: String? = null,
    val countryISO: String? = null,

    val municipality: String? = null,
    val municipalityCode: String? = null,

    val cityAlternative: String? = null,

    val flat: String? = null,
    val house: String? = null,
    val street: String? = null,
    val region: String? = null,

    val fiasId: FiasId? = null,
    val cityFiasId: FiasId? = null,
    val streetFiasId: FiasId? = null,
    val shortName: String? = null

) : Parcelable {

    /**
     * An explicit country always decides the result, and the title is consulted only when country
     * is null. For example, with country null and title "Россия, г Москва", the text before the
     * first comma trims to "Россия", giving true. A non-null country that differs returns false
     * whatever the title says.
     */
    val isRussia: Boolean
        get() = country == "Россия"
                || (country == null && title.substringBefore(',').trim() == "Россия")

    /**
     * The check is an exact match on the whole title, with no trimming or case folding, so a title
     * with a trailing space or extra text after "Онлайн" gives false.
     */
    val isOnline: Boolean
        get() = title == "Онлайн"

    /**
     * The reads mirror writeToParcel in order: four strings, coordinates, nine strings, three
     * marker-guarded FiasIds, then shortName. The !! on title and coordinates throws
     * NullPointerException if the parcel holds null at those positions; their non-null types keep
     * the writer from ever writing null there. Location's class loader is passed so readParcelable
     * can resolve the Coordinates class.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<GeoPoint.Coordinates>(Location::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FiasId.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FiasId.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FiasId.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Any field added, removed or reordered here must change the same way in the private
     * constructor; otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(rawTitle)
            writeString(settlement)
            writeString(settlementCode)
            writeParcelable(coordinates, flags)
            writeString(country)
            writeString(countryISO)
            writeString(municipality)
            writeString(municipalityCode)
            writeString(cityAlternative)
            writeString(flat)
            writeString(house)
            writeString(street)
            writeString(region)
            // Each nullable FiasId is written as an int marker, 0 for absent or 1 for present,
            // followed by the value's own fields when present. The constructor reads the marker
            // and calls FiasId.CREATOR only when it is nonzero, so the two sides stay aligned
            // whether or not a value is there.
            if (fiasId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fiasId.writeToParcel(dest, flags)
            }
            if (cityFiasId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cityFiasId.writeToParcel(dest, flags)
            }
            if (streetFiasId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                streetFiasId.writeToParcel(dest, flags)
            }
            writeString(shortName)
        }
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * createFromParcel delegates to the private constructor, which only code inside Location can
     * call. newArray returns an array of the requested size with every slot null.
     */
    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()

        /**
         * Each call builds a new instance with zero coordinates, countryISO "RU" and no
         * settlementCode. Because country is set, isRussia is true for this value.
         */
        fun restoreRussiaCountry(): Location =
            Location(
                "Россия",
                "Россия",
                "Россия",
                null,
                GeoPoint.Coordinates(0.0, 0.0),
                "Россия",
                "RU",
            )

        /**
         * This value is created once, when the companion object initializes, and every reader
         * shares the same instance because all of its fields are vals. Here countryISO and
         * rawTitle are left null, unlike the entries built by generateRussiaCountry.
         */
        val defaultLocation = Location(
            "г Москва",
            null,
            "г Москва",
            "102",
            Coordinates(55.753869, 37.620159),
            "Россия",
        )

        /**
         * Each call builds a new list of nine entries in this fixed order. For every entry, title,
         * settlement and cityAlternative hold the same string, and fiasId and cityFiasId receive
         * the same id string.
         */
        fun restorePopularCities(): List<Location> =
            listOf(
                generateRussiaCountry(
                    cityAlternative = "Москва",
                    title = "Москва",
                    coordinates = Coordinates(55.753960, 37.620393),
                    settlement = "Москва",
                    region = "7700000000000",
                    fiasId = "0c5b2444-70a0-4932-980c-b4dc0d3f02b5",
                    cityFiasId = "0c5b2444-70a0-4932-980c-b4dc0d3f02b5",
                    kladrId = "7700000000000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Санкт-Петербург",
                    title = "Санкт-Петербург",
                    coordinates = Coordinates(59.939084, 30.315879),
                    settlement = "Санкт-Петербург",
                    region = "7800000000000",
                    fiasId = "c2deb16a-0330-4f05-821f-1d09c93331e6",
                    cityFiasId = "c2deb16a-0330-4f05-821f-1d09c93331e6",
                    kladrId = "7800000000000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Екатеринбург",
                    title = "Екатеринбург",
                    coordinates = Coordinates(56.838607, 60.605514),
                    settlement = "Екатеринбург",
                    region = "6600000000000",
                    fiasId = "2763c110-cb8b-416a-9dac-ad28a55b4402",
                    cityFiasId = "2763c110-cb8b-416a-9dac-ad28a55b4402",
                    kladrId = "6600000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Нижний Новгород",
                    title = "Нижний Новгород",
                    coordinates = Coordinates(56.324133, 44.005299),
                    settlement = "Нижний Новгород",
                    region = "5200000000000",
                    fiasId = "555e7d61-d9a7-4ba6-9770-6caa8198c483",
                    cityFiasId = "555e7d61-d9a7-4ba6-9770-6caa8198c483",
                    kladrId = "5200000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Пермь",
                    title = "Пермь",
                    coordinates = Coordinates(58.010259, 56.234195),
                    settlement = "Пермь",
                    region = "5900000000000",
                    fiasId = "a309e4ce-2f36-4106-b1ca-53e0f48a6d95",
                    cityFiasId = "a309e4ce-2f36-4106-b1ca-53e0f48a6d95",
                    kladrId = "5900000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Новосибирск",
                    title = "Новосибирск",
                    coordinates = Coordinates(55.028141, 82.921117),
                    settlement = "Новосибирск",
                    region = "5400000000000",
                    fiasId = "8dea00e3-9aab-4d8e-887c-ef2aaa546456",
                    cityFiasId = "8dea00e3-9aab-4d8e-887c-ef2aaa546456",
                    kladrId = "5400000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Казань",
                    title = "Казань",
                    coordinates = Coordinates(55.794438, 49.111451),
                    settlement = "Казань",
                    region = "1600000000000",
                    fiasId = "93b3df57-4c89-44df-ac42-96f05e9cd3b9",
                    cityFiasId = "93b3df57-4c89-44df-ac42-96f05e9cd3b9",
                    kladrId = "1600000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Челябинск",
                    title = "Челябинск",
                    coordinates = Coordinates(55.160283, 61.400856),
                    settlement = "Челябинск",
                    region = "7400000000000",
                    fiasId = "a376e68d-724a-4472-be7c-891bdb09ae32",
                    cityFiasId = "a376e68d-724a-4472-be7c-891bdb09ae32",
                    kladrId = "7400000100000"
                ),
                generateRussiaCountry(
                    cityAlternative = "Краснодар",
                    title = "Краснодар",
                    coordinates = Coordinates(45.040216, 38.975996),
                    settlement = "Краснодар",
                    region = "2300000000000",
                    fiasId = "7dfa745e-aa19-4688-b121-b655c11e482f",
                    cityFiasId = "7dfa745e-aa19-4688-b121-b655c11e482f",
                    kladrId = "2300000100000"
                )
            )

        /**
         * rawTitle copies title, and kladrId becomes settlementCode. Each id string goes through
         * FiasId.restore only when it is non-null, so a null string stays null. Country is fixed
         * to "Россия" with ISO "RU", while municipality, street-level fields, streetFiasId and
         * shortName stay null.
         */
        private fun generateRussiaCountry(
            title: String,
            settlement: String?,
            coordinates: Coordinates,
            cityAlternative: String?,
            region: String?,
            fiasId: String?,
            cityFiasId: String?,
            kladrId: String?,
        ) = Location(
            title = title,
            rawTitle = title,
            settlement = settlement,
            settlementCode = kladrId,
            coordinates = coordinates,

            country = "Россия",
            countryISO = "RU",

            municipality = null,
            municipalityCode = null,

            cityAlternative = cityAlternative,

            flat = null,
            house = null,
            street = null,
            region = region,

            fiasId = fiasId?.let(FiasId::restore),
            cityFiasId = cityFiasId?.let(FiasId::restore),
            streetFiasId = null,
            shortName = null
        )
    }
}

/*
 * Converts a Gson JSON tree into the domain VolunteerBook. The whole element is first read into
 * VolunteerBookBody through the deserialization context. The blood donation block is read again
 * separately, so that a malformed block only drops that part instead of failing the whole book.
 * External experience is then appended to category experience as synthetic categories. Finally
 * every body field is mapped onto VolunteerBook. The object holds no state, so one instance can
 * serve any number of calls.
 */
package ru.melrero.api.profile

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import common.library.core.color.Color
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.profile.Experience
import ru.melrero.domain.profile.VolunteerBook

/**
 * Десериализация книжки об индивидуальной активности
 */
internal object VolunteerBookAdapter : JsonDeserializer<VolunteerBook> {
    /**
     * Produces the book from the raw element; typeOfT is not consulted, so the result is always
     * built from VolunteerBookBody.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VolunteerBook {
        // The context yields null for a JSON null, so throwing here lets the rest of the method
        // use body without null checks.
        val body = context.deserialize<VolunteerBookBody>(
            json,
            object : TypeToken<VolunteerBookBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VolunteerBookBody::class}'.")
        // A missing key, JSON null, an array of any length, or any exception while reading all
        // give null, and the book then has no blood donation.
        val donation = try {
            // Пытаемся получить статистику по донациям
            json.asJsonObject.get("donationOfBlood")
                ?.takeIf { !it.isJsonNull && !it.isJsonArray } // Если пустой, то возвращается [], а не null :(
                ?.let {
                    // Malformed fields inside the object throw here and are absorbed by the
                    // surrounding catch.
                    context.deserialize<VolunteerBookBody.BloodDonation>(
                        it,
                        VolunteerBookBody.BloodDonation::class.java
                    )
                }
        } catch (e: Exception) {
            // Если не смогли распарсить, то просто устанавливаем null, так как это не критичный параметр
            null
        }
        // Внешний опыт превращается в категории с идентификаторами, сдвинутыми на 100
        val categoriesExperience = body.experience?.categoriesExperience.orEmpty()
            .plus(
                body.experience?.external.orEmpty()
                    .map {
                        // For example, an external entry with id 7 becomes category 107, with
                        // empty icons and black colour. These entries follow all regular category
                        // entries in the list.
                        Experience(
                            category = Category(
                                id = CategoryId.restore(100 + it.id),
                                title = it.name,
                                icon = Uri.EMPTY,
                                iconGray = Uri.EMPTY,
                                color = Color.Rgb.black,
                            ),
                            activityReports = it.activityReports.toPersistentList(),
                            completedHours = it.completedHours,
                            verifiedHours = it.verifiedHours
                        )
                    }
            )
        // The name starts from an empty PersonName and gets the first name, surname and second
        // name in turn.
        return VolunteerBook(
            id = body.id,
            name = PersonName.empty()
                .withName(body.name.firstName)
                .withSurname(body.name.lastName)
                .withSecondName(body.name.secondName),
            birthday = body.birthday,
            avatar = body.avatar,
            location = body.location,
            rating = body.statistic.rating,
            completedEventsCount = body.statistic.eventsCount,
            completedHours = body.statistic.hours,
            verifiedHours = body.statistic.verifiedHours,
            qrPath = body.qrCode,
            path = body.path,
            experiences = categoriesExperience,
            isEnabled = body.evkVisible,
            bloodDonation = donation?.let { donationBody ->
                VolunteerBook.BloodDonation(
                    donationsCount = donationBody.donationsCount,
                    awardTitle = donationBody.awards.firstOrNull()?.title,
                    awardDate = donationBody.awards.firstOrNull()?.date,
                    donations = donationBody.donations.map {
                        // Only the first award supplies the title and date, and both are null when
                        // there are no awards. Donations are ordered newest year first, so years
                        // 2021 and 2023 come out as 2023 and then 2021.
                        VolunteerBook.BloodDonation.Donation(
                            year = it.year,
                            dates = it.dates
                        )
                    }.sortedByDescending { it.year }.toPersistentList()
                )
            }
        )
    }
}

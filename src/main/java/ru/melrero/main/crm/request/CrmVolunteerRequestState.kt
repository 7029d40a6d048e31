package ru.melrero.main.crm.request

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.UserId

/**
 * Класс, описывающий конечный автомат для получения данных для просмотра заявки волонтёра
 * и получения отзывов о ней.
 */
sealed class CrmVolunteerRequestState {
    // Исходное состояние конечного автомата.
    data class Idle(val volunteerId: Long): CrmVolunteerRequestState() {
        /**
         * Starts on review page 1, with no reviews and no user id yet.
         */
        fun init() = Processing(1, volunteerId, persistentListOf(), null)
    }
    // Промежуточное состояние конечного автомата.
    data class Processing(val reviewPage: Int,
                          val volunteerId: Long,
                          val reviews: PersistentList<ReviewAboutVolunteer>,
                          val userId: UserId?
    ): CrmVolunteerRequestState() {
        fun inputVolunteerId(volunteerId: Long) = copy(volunteerId = volunteerId)
        /**
         * Replaces the whole list instead of appending to it.
         */
        fun inputReviews(list: PersistentList<ReviewAboutVolunteer>) = copy(reviews = list)
        /**
         * Stores the page as given, so the caller computes the next number.
         */
        fun inputNextPage(page: Int) = copy(reviewPage = page)
        /**
         * userId remains null until this function is called.
         */
        fun inputUserId(userId: UserId) = copy(userId = userId)
    }
}

package ru.melrero.domain

import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerShort

/**
 * Данные вакансии.
 *
 * @param id идентификатор вакансии.
 * @param title название вакансии.
 * @param organizer организатор вакансии.
 * @param requirements требования.
 * @param previewRequirements предпросмотр требований.
 * @param categories категории вакансии.
 * @param address адрес.
 * @param period период.
 * @param participant признак участия.
 * @param description описание вакансии.
 * @param deleted удалено или нет.
 */
data class VacancyData(
    val id: VacancyId,
    val title: String,
    val organizer: OrganizerShort?,
    val requirements: PersistentList<Requirement>,
    val previewRequirements: PersistentList<RequirementPreview>,
    val categories: PersistentList<Category>,
    val address: Location?,
    val period: ClosedRange<LocalDateTime>,
    val participant: Boolean,
    val description: String,
    val deleted: Boolean
)

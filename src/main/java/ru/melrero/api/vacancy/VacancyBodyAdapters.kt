/*
 * Registers the vacancy adapters on a GsonBuilder in one chain, so a single call wires every
 * vacancy type into the Gson built from it. Each type is bound to its adapter object. VacancyTask
 * is the exception: it goes through registerStatefulEntity, which pairs it with VacancyTaskData
 * and VacancyTask.Companion::restore.
 */
package ru.melrero.api.vacancy

import com.google.gson.GsonBuilder

import common.library.serialization.gson.adapter.registerStatefulEntity

import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.vacancy.CreateVacancyTaskRequest
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyConditions
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.domain.vacancy.VacancyTask
import ru.melrero.domain.vacancy.VacancyTaskData

/**
 * Being internal, this is callable only inside its module; it returns the builder so the caller
 * can keep chaining or call create().
 */
internal fun GsonBuilder.registerVacancyAdapters(): GsonBuilder {
    // Each registerTypeAdapter call returns the same builder, so the chain runs top to bottom, and
    // the result of the last call is what gets returned.
    return registerTypeAdapter(Vacancy::class.java, VacancyAdapter)
        .registerTypeAdapter(Requirement::class.java, RequirementAdapter)
        .registerTypeAdapter(VacancyRequest::class.java, VacancyRequestAdapter)
        .registerTypeAdapter(VacancyRequestField::class.java, VacancyRequestFieldAdapter)
        .registerTypeAdapter(VacancyRequestFieldContent::class.java, VacancyRequestFieldSerializer)
        .registerStatefulEntity(VacancyTask::class, VacancyTaskData::class, VacancyTask.Companion::restore)
        .registerTypeAdapter(TimeSetting::class.java, TimeSettingAdapter)
        .registerTypeAdapter(VacancyFunctionality::class.java, VacancyFunctionalitiesAdapter)
        .registerTypeAdapter(VacancyRequirements::class.java, VacancyRequirementsAdapter)
        .registerTypeAdapter(RequirementPreview::class.java, PreviewRequirementAdapter)
        .registerTypeAdapter(VacancyConditions::class.java, VacancyConditionsAdapter)
        .registerTypeAdapter(VacancyFields::class.java, VacancyFieldsAdapter)
        .registerTypeAdapter(CreateVacancyTaskRequest::class.java, CreateVacancyTaskRequestAdapter)
        .registerTypeAdapter(VacancyFunctionalityData.Types::class.java, VacancyFunctionalityTypesAdapter)
        .registerTypeAdapter(VacancyFunctionalityData.Tasks::class.java, VacancyFunctionalityTasksAdapter)
}

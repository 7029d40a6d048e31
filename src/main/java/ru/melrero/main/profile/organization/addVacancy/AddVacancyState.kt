/*
 * Holds the immutable state of the add-vacancy screen as a sealed hierarchy: Idle moves either to
 * DataLoading, which tracks a categories load, or straight to Input, which holds the form. Every
 * method builds a new state with copy instead of changing the current one, so callers must keep
 * the returned value. In Input, most data comes in pairs: a list of available items and a list of
 * the ones the user picked. The id-based overloads find an item in the available list and toggle
 * it in the matching selected list. No Input method recomputes isValid.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.core.state.load.LoadDataPlainState
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.categories_selector.CategoriesSelectorRequest
import ru.melrero.domain.Category
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.vacancy.VacancyConditions
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * The three subclasses are the only states, so a when over AddVacancyState needs just Idle,
 * DataLoading and Input to be exhaustive.
 */
sealed class AddVacancyState {
    
    /**
     * Starting state with no data. It offers two transitions: to a categories load, or directly to
     * an empty form.
     */
    data object Idle: AddVacancyState() {
        /**
         * Creates an empty load state and calls load() on it at once, so DataLoading begins with
         * categories already marked as loading, not idle. The request is stored privately, and no
         * method in this class reads it.
         */
        fun requestDataLoading(request: CategoriesSelectorRequest) = DataLoading(
            categoriesDataState = LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load(),
            _request = request
        )
        
        /**
         * All Input fields take their defaults: lists and values null, coursesCurrentPage 1, and
         * the three flags false.
         */
        fun requestInput() = Input()
    }
    
    /**
     * Tracks the categories load. It is the only state here that wraps a LoadDataPlainState.
     */
    data class DataLoading(
        val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
        private val _request: CategoriesSelectorRequest,
    ): AddVacancyState() {
        
        /**
         * Only a Failed categories state is passed through handle(). Loading, loaded or empty
         * states are returned unchanged, so calling this again is harmless.
         */
        fun handleAll() = copy(
            categoriesDataState = when (categoriesDataState) {
                is LoadDataPlainState.Idle.Failed -> categoriesDataState.handle()
                else -> categoriesDataState
            }
        )
        
        /**
         * Chooses the restart by state: Empty starts with load() and Failed with retry(). Any
         * other state is kept, so a load already in progress is not restarted.
         */
        fun retryAll() = copy(
            categoriesDataState = when (categoriesDataState) {
                is LoadDataPlainState.Idle.Empty -> categoriesDataState.load()
                is LoadDataPlainState.Idle.Failed -> categoriesDataState.retry()
                else -> categoriesDataState
            }
        )
    }
    
    /**
     * Form data for a new vacancy. Several selected* fields are typed as List, but the id-based
     * toggles always store a PersistentList in them. A null list means "not set yet", while an
     * empty list means "set with nothing in it".
     */
    data class Input(
        val functions: PersistentList<VacancyFunctionality>? = null,
        val selectedFunction: VacancyFunctionality? = null,
        val vacancies: PersistentList<VacancyFunctionalityData.Types>? = null,
        val selectedVacancy: VacancyFunctionalityData.Types? = null,
        val tasks: PersistentList<VacancyFunctionalityData.Tasks>? = null,
        val selectedTasks: PersistentList<VacancyFunctionalityData.Tasks>? = null,
        val conditions: PersistentList<VacancyConditions>? = null,
        val selectedConditions: List<VacancyConditions>? = null,
        val requiredFields: PersistentList<VacancyRequirements>? = null,
        val selectedRequiredFields: List<VacancyRequirements>? = null,
        val fields: List<VacancyFields>? = null,
        val selectedFields: List<VacancyFields>? = null,
        val event: EventDetails? = null,
        val description: String? = null,
        val coursesCurrentPage: Int = 1,
        val courses: PersistentList<Course>? = null,
        val selectedCourses: PersistentList<Course>? = null,
        val necessaryVolunteersCount: Int? = null,
        val isUnlimitedVolunteers: Boolean = false,
        val eventPeriod: Pair<LocalDateTime, LocalDateTime>? = null,
        val eventStart: LocalDateTime? = null,
        val eventEnd: LocalDateTime? = null,
        val isSelectingPeriod: Boolean = false,
        val selectingPeriod: Pair<LocalDateTime, LocalDateTime>? = null,
        val isValid: Boolean = false,
    ): AddVacancyState() {
        
        // Each parameter defaults to the current value, so a caller passes only what changes.
        // event is not a parameter, so this method always keeps the current event.
        fun inputInitial(
            functions: PersistentList<VacancyFunctionality>? = this.functions,
            selectedFunction: VacancyFunctionality? = this.selectedFunction,
            vacancies: PersistentList<VacancyFunctionalityData.Types>? = this.vacancies,
            selectedVacancy: VacancyFunctionalityData.Types? = this.selectedVacancy,
            tasks: PersistentList<VacancyFunctionalityData.Tasks>? = this.tasks,
            selectedTasks: PersistentList<VacancyFunctionalityData.Tasks>? = this.selectedTasks,
            conditions: PersistentList<VacancyConditions>? = this.conditions,
            selectedConditions: List<VacancyConditions>? = this.selectedConditions,
            requiredFields: PersistentList<VacancyRequirements>? = this.requiredFields,
            selectedRequiredFields: List<VacancyRequirements>? = this.selectedRequiredFields,
            fields: List<VacancyFields>? = this.fields,
            selectedFields: List<VacancyFields>? = this.selectedFields,
            description: String? = this.description,
            coursesCurrentPage: Int = this.coursesCurrentPage,
            courses: PersistentList<Course>? = this.courses,
            selectedCourses: PersistentList<Course>? = this.selectedCourses,
            necessaryVolunteersCount: Int? = this.necessaryVolunteersCount,
            isUnlimitedVolunteers: Boolean = this.isUnlimitedVolunteers,
            eventPeriod: Pair<LocalDateTime, LocalDateTime>? = this.eventPeriod,
            eventStart: LocalDateTime? = this.eventStart,
            eventEnd: LocalDateTime? = this.eventEnd,
            isSelectingPeriod: Boolean = this.isSelectingPeriod,
            selectingPeriod: Pair<LocalDateTime, LocalDateTime>? = this.selectingPeriod,
            isValid: Boolean = this.isValid,
        ) = copy(
            functions = functions,
            selectedFunction = selectedFunction,
            vacancies = vacancies,
            selectedVacancy = selectedVacancy,
            tasks = tasks,
            selectedTasks = selectedTasks,
            conditions = conditions,
            selectedConditions = selectedConditions,
            requiredFields = requiredFields,
            selectedRequiredFields = selectedRequiredFields,
            fields = fields,
            selectedFields = selectedFields,
            description = description,
            coursesCurrentPage = coursesCurrentPage,
            courses = courses,
            selectedCourses = selectedCourses,
            necessaryVolunteersCount = necessaryVolunteersCount,
            isUnlimitedVolunteers = isUnlimitedVolunteers,
            eventPeriod = eventPeriod,
            eventStart = eventStart,
            eventEnd = eventEnd,
            isSelectingPeriod = isSelectingPeriod,
            selectingPeriod = selectingPeriod,
            isValid = isValid,
        )
        
        fun inputFunctions(functions: PersistentList<VacancyFunctionality>?) = copy(
            functions = functions
        )
        
        // Selecting a function also replaces the available vacancies and tasks with its types and
        // tasks. Passing null clears both lists. selectedVacancy and selectedTasks are left as
        // they were.
        fun inputSelectedFunction(selectedFunction: VacancyFunctionality?) = copy(
            selectedFunction = selectedFunction,
            vacancies = selectedFunction?.types,
            tasks = selectedFunction?.tasks
        )
        
        fun inputSelectedVacancy(selectedVacancy: VacancyFunctionalityData.Types?) = copy(
            selectedVacancy = selectedVacancy
        )
        
        // Replaces the whole selection at once. The Long overload below toggles a single task
        // instead.
        fun inputSelectedTasks(tasks: PersistentList<VacancyFunctionalityData.Tasks>?) = copy(
            selectedTasks = tasks
        )
        
        // Appends to the available tasks, starting a new list when there is none. The new task is
        // not selected, and duplicates are not filtered.
        fun addTask(task: VacancyFunctionalityData.Tasks) = copy(
            tasks = (tasks ?: persistentListOf()).add(task),
        )
        
        fun inputDescription(description: String?) = copy(
            description = description
        )
        
        // Toggles one task by id. Example with tasks [A(1), B(2)] and selected [A]: id 2 gives [A,
        // B], then id 1 gives [B]. An id with no match, or a null tasks list, clears the selection
        // to an empty list.
        fun inputSelectedTasks(
            taskId: Long
        ): Input {
            // Takes the first task with this id. Membership below is checked with equals on the
            // found object, not by id.
            val foundTask = tasks?.firstOrNull { it.id == taskId }
            
            val newSelectedTasks = when {
                // 1. Элемент не найден
                // Сбрасываем выбор.
                foundTask == null -> mutableListOf()
                
                // 2. Элемент найден: переключаем выбор (toggle)
                selectedTasks?.contains(foundTask) == true -> selectedTasks.toMutableList()
                    .apply { remove(foundTask) }
                
                // 3. Элемент найден: добавляем к существующим
                selectedTasks != null -> selectedTasks.toMutableList()
                    .apply { add(foundTask) }
                
                // 4. Элемент найден: создаем новый список с этим элементом
                else -> mutableListOf(foundTask)
            }
            
            // After the no-match case, selectedTasks becomes an empty list rather than null.
            return copy(
                selectedTasks = newSelectedTasks.toPersistentList(),
            )
        }
        
        fun inputConditions(conditions: PersistentList<VacancyConditions>?) = copy(
            conditions = conditions
        )
        
        fun inputEvent(event: EventDetails?) = copy(
            event = event
        )
        
        fun inputSelectedConditions(conditions: PersistentList<VacancyConditions>?) = copy(
            selectedConditions = conditions
        )
        
        // Same toggle rules as for tasks, applied to conditions: a match flips membership, and a
        // miss empties selectedConditions.
        fun inputSelectedConditions(
            conditionId: Long
        ): Input {
            val foundCondition = conditions?.firstOrNull { it.id == conditionId }
            
            val newSelectedConditions = when {
                // 1. Элемент не найден
                // Сбрасываем выбор.
                foundCondition == null -> mutableListOf()
                
                // 2. Элемент найден: переключаем выбор (toggle)
                selectedConditions?.contains(foundCondition) == true -> selectedConditions.toMutableList()
                    .apply { remove(foundCondition) }
                
                // 3. Элемент найден: добавляем к существующим
                selectedConditions != null -> selectedConditions.toMutableList()
                    .apply { add(foundCondition) }
                
                // 4. Элемент найден: создаем новый список с этим элементом
                else -> mutableListOf(foundCondition)
            }
            
            return copy(
                selectedConditions = newSelectedConditions.toPersistentList(),
            )
        }
        
        fun inputRequiredFields(requiredFields: PersistentList<VacancyRequirements>?) = copy(
            requiredFields = requiredFields
        )
        
        fun inputSelectedRequiredFields(selectedRequiredFields: PersistentList<VacancyRequirements>?) = copy(
            selectedRequiredFields = selectedRequiredFields
        )
        
        // Same toggle rules, looked up in requiredFields. An unknown id or a null requiredFields
        // clears selectedRequiredFields to an empty list.
        fun inputSelectedRequiredFields(
            requiredFieldId: Long
        ): Input {
            val foundRequiredField = requiredFields?.firstOrNull { it.id == requiredFieldId }
            
            val newSelectedRequiredFields = when {
                // 1. Элемент не найден
                // Сбрасываем выбор.
                foundRequiredField == null -> mutableListOf()
                
                // 2. Элемент найден: переключаем выбор (toggle)
                selectedRequiredFields?.contains(foundRequiredField) == true -> selectedRequiredFields.toMutableList()
                    .apply { remove(foundRequiredField) }
                
                // 3. Элемент найден: добавляем к существующим
                selectedRequiredFields != null -> selectedRequiredFields.toMutableList()
                    .apply { add(foundRequiredField) }
                
                // 4. Элемент найден: создаем новый список с этим элементом
                else -> mutableListOf(foundRequiredField)
            }
            
            return copy(
                selectedRequiredFields = newSelectedRequiredFields.toPersistentList(),
            )
        }
        
        // Unlike the other setters, this one takes a non-null list, so fields cannot be reset to
        // null through it.
        fun inputFields(fields: List<VacancyFields>) = copy(
            fields = fields
        )
        
        // Here the parameter named fields is the id. this.fields is needed to reach the list,
        // because the parameter shadows the property.
        fun inputSelectedFields(fields: Long): Input {
            val foundRequiredField = this.fields?.firstOrNull { it.id == fields }
            
            val newSelectedRequiredFields = when {
                // 1. Элемент не найден
                // Сбрасываем выбор.
                foundRequiredField == null -> mutableListOf()
                
                // 2. Элемент найден: переключаем выбор (toggle)
                selectedFields?.contains(foundRequiredField) == true -> selectedFields.toMutableList()
                    .apply { remove(foundRequiredField) }
                
                // 3. Элемент найден: добавляем к существующим
                selectedFields != null -> selectedFields.toMutableList()
                    .apply { add(foundRequiredField) }
                
                // 4. Элемент найден: создаем новый список с этим элементом
                else -> mutableListOf(foundRequiredField)
            }
            
            return copy(
                selectedFields = newSelectedRequiredFields.toPersistentList(),
            )
        }
        
        // Only advances the counter, from the initial 1 upward with no upper bound. Loading the
        // page is left to whoever reads coursesCurrentPage.
        fun incrementCoursesPage() = copy(
            coursesCurrentPage = this.coursesCurrentPage + 1
        )
        
        // Appends to the courses already held instead of replacing them, so pages add up: 10
        // courses and then 10 more give 20. Duplicates are not filtered.
        fun inputCourses(courses: PersistentList<Course>) = copy(
            courses = (this.courses ?: persistentListOf()).addAll(courses)
        )
        
        // Courses are matched by identity.unwrap() against an Int, while the other toggles compare
        // Long ids. Otherwise the toggle and clear-on-miss rules are the same.
        fun inputSelectedCourse(
            courseId: Int
        ): Input {
            val foundCourse = courses?.firstOrNull { it.identity.unwrap() == courseId }
            
            val newSelectedCourses = when {
                // 1. Элемент не найден
                // Сбрасываем выбор.
                foundCourse == null -> mutableListOf()
                
                // 2. Элемент найден: переключаем выбор (toggle)
                selectedCourses?.contains(foundCourse) == true -> selectedCourses.toMutableList()
                    .apply { remove(foundCourse) }
                
                // 3. Элемент найден: добавляем к существующим
                selectedCourses != null -> selectedCourses.toMutableList()
                    .apply { add(foundCourse) }
                
                // 4. Элемент найден: создаем новый список с этим элементом
                else -> mutableListOf(foundCourse)
            }
            
            return copy(
                selectedCourses = newSelectedCourses.toPersistentList(),
            )
        }
        
        // Sets the count without touching isUnlimitedVolunteers. The only place the count is
        // cleared is inputIsUnlimitedVolunteers.
        fun inputNecessaryVolunteersCount(necessaryVolunteersCount: Int) = copy(
            necessaryVolunteersCount = necessaryVolunteersCount
        )
        
        // Смена режима сбрасывает указанное количество волонтёров
        fun inputIsUnlimitedVolunteers(isUnlimited: Boolean) = copy(
            necessaryVolunteersCount = null,
            isUnlimitedVolunteers = isUnlimited
        )
        
        // eventPeriod, eventStart and eventEnd are set independently. Setting the period does not
        // fill start or end, and neither of those changes the period.
        fun inputEventPeriod(eventPeriod: Pair<LocalDateTime, LocalDateTime>?) = copy(
            eventPeriod = eventPeriod
        )
        
        fun inputEventStart(eventStart: LocalDateTime?) = copy(
            eventStart = eventStart
        )
        
        fun inputEventEnd(eventEnd: LocalDateTime?) = copy(
            eventEnd = eventEnd
        )
        
        // This flag and selectingPeriod are kept apart from eventPeriod, and nothing here copies a
        // selectingPeriod into eventPeriod.
        fun inputIsSelectingPeriod(isSelectingPeriod: Boolean) = copy(
            isSelectingPeriod = isSelectingPeriod
        )
        
        fun inputSelectingPeriod(selectingPeriod: Pair<LocalDateTime, LocalDateTime>?) = copy(
            selectingPeriod = selectingPeriod
        )
        
        // isValid is stored, not derived. None of the setters above update it, so it holds
        // whatever value was last passed here until this is called again.
        fun inputIsValid(isValid: Boolean) = copy(
            isValid = isValid
        )
    }
}

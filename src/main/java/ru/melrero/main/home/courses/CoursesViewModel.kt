/*
 * Drives a courses screen by holding whether the user is signed in and keying a paged courses
 * replica by that flag, so each authorization value has its own loaded list. Its observed state is
 * exposed with a fixed load-failure message. Click handlers launch in viewModelScope and emit
 * one-shot navigation effects through a shared flow.
 */
package ru.melrero.main.home.courses

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.courses.CoursesRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.Param
import ru.melrero.api.replica.observe
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CourseId

class CoursesViewModel(
    accountManager: AccountManager,
    coursesRepository: CoursesRepository,
    errorHandler: ErrorHandler,
    private val settings: Settings,
    private val metricManager: MetricManager
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data object NavigateToAuthorization : UiEffect
        data class NavigateToWebView(val url: String) : UiEffect
        data object NavigateBack : UiEffect
    }

    /**
     * With no replay configured, an effect emitted while nothing collects uiEffectsFlow is not
     * kept for later collectors.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    /**
     * Read once at construction; nothing in this class changes it afterwards.
     */
    private val isUserAuthorizedState = MutableStateFlow(accountManager.hasUserAccount())

    // Courses list is reloaded whenever the authorization state changes
    private val coursesReplica = coursesRepository.coursesByAuthorizationReplica.withKey(isUserAuthorizedState)

    val isUserAuthorizedFlow = isUserAuthorizedState.asStateFlow()

    val coursesState = coursesReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )

    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * The metric is sent before the navigation effect is emitted, both inside the same launched
     * coroutine.
     */
    fun onCourseClick(course: Course) = viewModelScope.launch {
        metricManager.sendSimpleEvent("course_click", Param(course.identity, "id"))
        uiEffects.emit(
            UiEffect.NavigateToWebView(
                url = buildCourseUrl(course.identity).toString()
            )
        )
    }

    fun onAuthorizationClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToAuthorization)
    }

    fun onAuthorizationDismiss() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateBack)
    }

    /**
     * Requests the next page for the replica under the current authorization key.
     */
    fun onLoadMoreCourses() {
        coursesReplica.loadNext()
    }

    /**
     * For a real API the scheme and base come from the server's link builder, with a fixed
     * authority and the id passed through toInt; the trailing empty segment yields a trailing
     * slash, so an id unwrapping to 42 gives ".../courses/42/". Other environments get a fixed
     * https URL built from the raw unwrapped id.
     */
    private fun buildCourseUrl(courseId: CourseId): Uri {
        return when (val api = settings.environment.getOrDefault().api) {
            is Environment.Api.Real -> api.server.serviceLinkBuilder
                .authority("edu.courses.example")
                .appendPath("courses")
                .appendPath(courseId.unwrap().toInt().toString())
                .appendPath("")
                .build()

            else -> Uri.parse("https://edu.courses.example/courses/${courseId.unwrap()}/")
        }
    }
}

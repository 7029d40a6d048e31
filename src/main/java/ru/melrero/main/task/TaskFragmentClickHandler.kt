/*
 * Acts on a click on the task details screen, given as a pair of click type and task. Each branch
 * first reports the click to both the metric manager and Firebase analytics, then reacts. It may
 * navigate to the report screen, ask the view state agent to confirm, or show a to-do error
 * message. It may also expand the volunteer list or open the task location in a map app. All UI
 * work goes through the fragment passed in, and the account identity is used only to filter
 * volunteers.
 */
package ru.melrero.main.task

import android.net.Uri
import androidx.navigation.fragment.findNavController
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.view
import common.library.android.message.showTodoErrorMessage
import common.library.android.widget.gone
import java.util.Locale
import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.domain.targeted_help.Task

internal class TaskFragmentClickHandler(
    private val fragment: TaskFragment,
    private val accountInfo: AccountInfo,
) {


    suspend operator fun invoke(data: Pair<TaskFragment.ClickType, Task>) {
        val (type, task) = data
        when (type) {
            TaskFragment.ClickType.Report -> {
                fragment.metricManager.sendSimpleEvent("task_details_report_task_click")
                fragment.firebaseAnalyticManager.sendEventWithId("task_details_report_task_click", task.identity)
                fragment.findNavController().navigate(
                    R.id.main__task__to__main__task_report,
                    fragment.bundler.intoBundle(task)
                )
            }
            TaskFragment.ClickType.Confirm -> {
                fragment.metricManager.sendSimpleEvent("task_details_confirm_task_click")
                fragment.firebaseAnalyticManager.sendEventWithId("task_details_confirm_task_click", task.identity)
                // Confirmation is delegated to the state agent and scoped to the Display state
                // type rather than done here.
                fragment.state.agent.sendWhen<TaskViewState.Display> { it.confirmTask() }
            }
            TaskFragment.ClickType.Organization -> {
                fragment.metricManager.sendSimpleEvent("task_details_organization_click")
                // Organization clicks are keyed by the organization's dobroOrganizationId rather
                // than by the task identity.
                fragment.firebaseAnalyticManager.sendEventWithId("task_details_organization_click", task.organization.dobroOrganizationId)
                fragment.messageDisplay.showTodoErrorMessage()
            }
            TaskFragment.ClickType.AllVolunteers -> {
                fragment.metricManager.sendSimpleEvent("task_details_all_volunteers_click")
                // Unlike the other branches, this Firebase event carries no id.
                fragment.firebaseAnalyticManager.sendSimpleEvent("task_details_all_volunteers_click")
                // Lists every volunteer except the current account, primary ones first: descending
                // on a Boolean puts true before false, and the sort is stable, so order within
                // each group is kept.
                fragment.volunteersAdapter.submitList(
                    task.volunteers
                        .removeAll { it.identity == accountInfo.identity }
                        .sortedByDescending { it.isPrimary },
                )
                // The "all" control is hidden once the full list is shown, so it can't be pressed
                // again.
                fragment.binding.taskVolunteersAll.gone()
            }
            TaskFragment.ClickType.Dismiss -> {
                fragment.metricManager.sendSimpleEvent("task_details_dismiss_task_click")
                fragment.firebaseAnalyticManager.sendEventWithId("task_details_dismiss_task_click", task.identity)
                fragment.messageDisplay.showTodoErrorMessage()
            }
            TaskFragment.ClickType.Map -> {
                // Maps open only for confirmed tasks; other clicks return silently.
                if (!task.isConfirmed)
                    return


                val location = task.location
                if (location != null) {
                    // Tries a geo: URI first, latitude before longitude; if no app handles it, the
                    // Yandex web URL is used, whose pt takes longitude first, e.g. lat 55.75, lon
                    // 37.62 gives geo:55.75,37.62 but pt=37.62,55.75.
                    if (!fragment.tryStartActivityBy {
                            it.view(Uri.parse("geo:${location.latitude},${location.longitude}"))
                                .newTask()
                        }) {
                        // The result of this last attempt is ignored, so if it also fails nothing
                        // is shown.
                        fragment.tryStartActivityBy {
                            it.view(Uri.parse("https://yandex.ru/maps/?pt=${location.longitude},${location.latitude}"))
                                .newTask()
                        }
                    }
                } else {
                    // Without coordinates, fall back to searching by the full address
                    if (!fragment.tryStartActivityBy {
                            // The address is URI-encoded before formatting, e.g. "Lenina 1"
                            // becomes q=Lenina%201, and geo:0,0 with q asks the map app to search
                            // rather than drop a pin.
                            it.view(Uri.parse("geo:0,0?q=%s".format(Locale.US, Uri.encode(task.fullAddress))))
                                .newTask()
                        }) {
                        // Web fallback searches the same encoded address as text, and its result
                        // is ignored.
                        fragment.tryStartActivityBy {
                            it.view(Uri.parse("https://yandex.ru/maps/?text=%s".format(Locale.US, Uri.encode(task.fullAddress))))
                                .newTask()
                        }
                    }
                }
            }
        }
    }


}

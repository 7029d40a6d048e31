/*
 * Supplies canned targeted-help data instead of network calls: read methods build tasks,
 * organizations and a file from TargetedHelpMockData and GlobalMockData, while write methods do
 * nothing and return normally. It extends DebugApi with a default DebugApiConfig and the given
 * logger.
 */
package ru.melrero.api.targeted_help

import common.library.android.debug.DebugApi
import common.library.android.debug.DebugApiConfig
import common.library.core.logging.Logger
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import okhttp3.MultipartBody
import ru.melrero.api.global.GlobalMockData
import ru.melrero.api.global.ResponseData
import ru.melrero.domain.targeted_help.File
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.OrganizationId
import ru.melrero.domain.targeted_help.TargetedHelpFileId
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

class TargetedHelpMockApi(logger: Logger) :
    TargetedHelpOverviewApi,
    DebugApi(DebugApiConfig(), logger) {

    override suspend fun getTasks(): ResponseData<PersistentList<Task>> {
        // Builds 25 tasks numbered 1 through 25, each with the flag false, and reports a total of
        // 25 to match the list size.
        return (1..25).map { TargetedHelpMockData.getTask(it, false) }.toPersistentList()
            .let { ResponseData(it, 25) }
    }

    /**
     * Returns the mock task for the same number, built with true where getTasks passes false.
     */
    override suspend fun confirmTask(taskId: TaskId): Task =
        TargetedHelpMockData.getTask(taskId.unwrap().toInt(), true)

    override suspend fun addTaskReport(
        taskId: TaskId,
        request: TargetedHelpOverviewApi.AddTaskReportBody,
    ) {
    }

    /**
     * Ignores the uploaded part and always returns file 1 with mock image 1.
     */
    override suspend fun uploadImage(image: MultipartBody.Part): File =
        File.restore(TargetedHelpFileId.restore(1L), GlobalMockData.getImage(1))

    override suspend fun getOrganizations(
        page: Int,
        categories: String
    ): ResponseData<PersistentList<Organization>> {
        return (1..10).map {
            TargetedHelpMockData.getOrganization(it)
        }.toPersistentList().let {
            // Page and categories are ignored: every page returns the same 10 organizations while
            // reporting a total of 20.
            ResponseData(it, 20)
        }
    }

    override suspend fun joinToOrganization(request: TargetedHelpOverviewApi.JoinOrganizationBody) {
    }

    override suspend fun leaveOrganization(organizationId: OrganizationId) {
    }
}

/*
 * A value object that holds an organization and a post, either of which may be null.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class Job private constructor(data: JobData) : StatefulAbstractValue<JobData, Job>(data) {

    companion object {
        fun restore(data: JobData) = Job(data)
        /**
         * Both arguments default to null, so restore() with no arguments gives a Job with no
         * organization and no post.
         */
        fun restore(organization: String? = null, post: String? = null) = restore(JobData(organization, post))
    }

    override fun create(state: JobData) = Job(state)

    val organization get() = internalState.organization
    val post get() = internalState.post
}

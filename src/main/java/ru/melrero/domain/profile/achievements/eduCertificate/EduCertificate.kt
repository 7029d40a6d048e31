/*
 * Wraps an EduCertificateData snapshot in a value object built only through the companion's
 * restore functions, because the constructor is private. Each getter reads straight from the
 * inherited internalState, so nothing is copied or checked.
 */
package ru.melrero.domain.profile.achievements.eduCertificate

import android.net.Uri
import common.library.core.value.core.StatefulAbstractValue

class EduCertificate private constructor(
    data : EduCertificateData
) : StatefulAbstractValue< EduCertificateData, EduCertificate >(data) {
    companion object {
        fun restore( data : EduCertificateData ) = EduCertificate(data)
        /**
         * This overload packs the loose nullable fields into an EduCertificateData and delegates
         * to the other restore, so both share one construction path.
         */
        fun restore(
            id: Int?,
            certificateId: Int?,
            certificateUrl: Uri?,
            certificateDate: String?,
            course: EduCertificateData.Course?
        ) = restore(
            EduCertificateData(
                id = id,
                certificateId = certificateId,
                certificateUrl = certificateUrl,
                certificateDate = certificateDate,
                course = course
            )
        )
    }

    /**
     * This override of the base class's factory hook wraps the given state as-is, with no
     * validation.
     */
    override fun create( state : EduCertificateData ) = EduCertificate(state)

    val id
        get() = internalState.id
    val certificateId
        get() = internalState.certificateId
    val certificateUrl
        get() = internalState.certificateUrl
    val certificateDate
        get() = internalState.certificateDate
    val course
        get() = internalState.course
}

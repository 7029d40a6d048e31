/*
 * Feeds each education certificates state update to an EduCertificatesCollector bound to this
 * fragment.
 */
package ru.melrero.main.profile.personal

internal suspend fun PersonalProfileFragment.collectEduCertificates() {
    viewModel.volunteerEduCertificatesState.collect(EduCertificatesCollector(this))
}

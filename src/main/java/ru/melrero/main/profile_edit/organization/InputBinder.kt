/*
 * Copies the values held in an Input state into the organization profile form's text fields
 * through the fragment's view binding, one field per state property.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.email.formatDefault
import common.library.core.phone_number.formatE164

import ru.melrero.core.setTextWithHtml

// Fields the user is currently editing are left untouched.
internal class InputBinder(private val fragment: ProfileOrganizationEditFragment) {

    /**
     * Each field is checked and set on its own, so a focused field is skipped while the remaining
     * fields still update.
     */
    suspend fun bind(input: ProfileOrganizationEditState.Input) {

        if (!fragment.binding.profileEditInfoName.isFocused)
            fragment.binding.profileEditInfoName.setText(input.name.tryGetData().orNull())

        if (!fragment.binding.profileEditContactsPhone.isFocused)
            // The safe call skips formatE164 when there is no phone, so setText receives null
            // instead of a formatted value.
            fragment.binding.profileEditContactsPhone.setText(input.phone.tryGetData().orNull()?.formatE164())

        if (!fragment.binding.profileEditContactsEmail.isFocused)
            fragment.binding.profileEditContactsEmail.setText(input.email.tryGetData().orNull()?.formatDefault())

        if (!fragment.binding.profileEditSocialsVk.isFocused)
            fragment.binding.profileEditSocialsVk.setText(input.vk.tryGetData().orNull())

        if (!fragment.binding.profileEditSocialsOk.isFocused)
            fragment.binding.profileEditSocialsOk.setText(input.ok.tryGetData().orNull())

        if (!fragment.binding.profileEditAbout.isFocused)
            fragment.binding.profileEditAbout.setTextWithHtml(input.about.tryGetData().orNull())

        if (!fragment.binding.profileEditAdditionalPersonId.isFocused)
            // The safe call matters here: without it, Kotlin's nullable toString would put the
            // text "null" into the field when no id is present.
            fragment.binding.profileEditAdditionalPersonId.setText(input.organizationIdField.tryGetData().orNull()?.toString())

    }

}

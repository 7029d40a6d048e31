package ru.melrero.main.profile_edit.organization

/**
 * The text fields of the organization profile edit form.
 */
enum class ProfileOrganizationEditField {
    Name, Phone, Email, Vk, Facebook, Youtube, Ok, Instagram, Tiktok, About, OrganizationId
}

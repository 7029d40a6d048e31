/*
 * Lists the draft statuses an organization entry can have.
 */
package ru.melrero.main.profile.organization

enum class TypeDraft {
    Preparing,
    Moderation,
    NotDraft,
    Rejected,
    Removed,
    Banned,
    Default,
}

/*
 * Fixed set of four status classes that an Organization carries alongside its raw status string.
 */
package ru.melrero.domain.organization

enum class OrganizationStatusClass {
    Active, Rejected, Created, Undefined,
}

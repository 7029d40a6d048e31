/*
 * Lists the two kinds of request handled in this package.
 */
package ru.melrero.main.requests

enum class RequestType {
	Vacancies,
	Variants
}

/*
 * Lists the fields of a vacancy request form, from name and contact handles through passport data
 * to the motivation letter.
 */
package ru.melrero.main.vacancy_request

enum class VacancyRequestFields { Name, Surname, Phone, Vk, Telegram, Facebook, Ok, Youtube, Instagram, PassportSeries, PassportNumber, PassportOrganizationName, PassportOrganizationCode, BirthPlace, ForeignPassportNumber, ForeignPassportBirthplace, ForeignAddress, MotivationLetter }

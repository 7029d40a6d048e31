/*
 * Kinds a vacancy request field can take, from personal and contact data to generic inputs such as
 * text, integer, checkboxes, radio, select and image.
 */
package ru.melrero.domain.vacancy

enum class VacancyRequestFieldType {
    PersonName,
    Birthday,
    Settlement,
    Gender,
    Phone,
    VolunteerOrganization,
    TypeOfEmployment,
    EducationLevel,
    Education,
    Job,
    TShirtSize,
    ActualAddress,
    MotivationLetter,
    Date,
    Languages,
    DriverLicence,
    Passport,
    ContactPerson,
    Vk,
    Telegram,
    Facebook,
    Ok,
    Instagram,
    Youtube,
    Text,
    Integer,
    Checkbox,
    Checkboxes,
    Radio,
    Select,
    Image,
    Unsupported;
}

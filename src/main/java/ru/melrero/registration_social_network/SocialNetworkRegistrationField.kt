/*
 * Declares a fixed set of three enum constants: Name, Surname and Email.
 */
package ru.melrero.registration_social_network

enum class SocialNetworkRegistrationField {
    /**
     * Declaration order sets ordinals: Name is 0, Surname 1, Email 2.
     */
    Name, Surname, Email
}

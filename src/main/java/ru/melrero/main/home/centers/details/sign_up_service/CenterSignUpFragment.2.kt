package ru.melrero.main.home.centers.details.sign_up_service

/**
 * File-private, so only code in this file can reference these links.
 */
private const val URL_TERMS = "https://volunteering.example/terms"

private const val URL_PRIVACY = "https://volunteering.example/privacy"

private const val URL_AGREEMENT = "https://volunteering.example/agreement"

package ru.melrero.main.organizations.targeted_help

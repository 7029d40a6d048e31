package ru.melrero.main.profile.organization.addVariant

package ru.melrero.domain.profile.achievements.certificate

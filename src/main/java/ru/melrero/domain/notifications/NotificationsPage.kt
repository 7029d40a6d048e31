package ru.melrero.domain.notifications

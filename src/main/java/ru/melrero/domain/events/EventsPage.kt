package ru.melrero.domain.events

package ru.melrero.domain.courses

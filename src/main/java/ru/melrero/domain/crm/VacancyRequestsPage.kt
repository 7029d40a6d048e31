package ru.melrero.domain.crm

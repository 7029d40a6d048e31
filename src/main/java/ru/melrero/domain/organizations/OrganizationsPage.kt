package ru.melrero.domain.organizations

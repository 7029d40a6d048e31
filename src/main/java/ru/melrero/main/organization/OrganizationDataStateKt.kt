package ru.melrero.main.organization

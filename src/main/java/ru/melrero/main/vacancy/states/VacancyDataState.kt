package ru.melrero.main.vacancy.states

package ru.melrero.main.vacancies

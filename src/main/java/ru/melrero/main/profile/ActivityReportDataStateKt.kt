package ru.melrero.main.profile

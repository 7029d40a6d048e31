package ru.melrero.main.events

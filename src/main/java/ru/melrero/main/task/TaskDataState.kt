package ru.melrero.main.task

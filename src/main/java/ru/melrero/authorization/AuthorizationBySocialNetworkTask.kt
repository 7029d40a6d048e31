package ru.melrero.authorization

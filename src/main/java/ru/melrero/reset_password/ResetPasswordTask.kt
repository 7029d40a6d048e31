package ru.melrero.reset_password

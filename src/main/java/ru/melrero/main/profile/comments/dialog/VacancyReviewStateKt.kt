package ru.melrero.main.profile.comments.dialog

package ru.melrero.main.profile.comments.dataState

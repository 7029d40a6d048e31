package ru.melrero.image_picker

package ru.melrero.main.home

const val SWITCHING_BANNER_SECONDS = 4000L

package ru.melrero.address_selector

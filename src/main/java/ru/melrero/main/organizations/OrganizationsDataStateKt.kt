package ru.melrero.main.organizations

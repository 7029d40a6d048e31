package ru.melrero.main.task_report

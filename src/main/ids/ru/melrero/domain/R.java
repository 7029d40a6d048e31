package ru.melrero.domain;

public final class R {
    private R() {
    }
}

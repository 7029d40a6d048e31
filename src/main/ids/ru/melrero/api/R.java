package ru.melrero.api;

public final class R {

    private R() {
    }
}

package ru.welsavia.kmm_form_validation;

public final class R {
    private R() {
    }
}

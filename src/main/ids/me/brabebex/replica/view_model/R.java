package me.brabebex.replica.view_model;

public final class R {

    private R() {
    }
}

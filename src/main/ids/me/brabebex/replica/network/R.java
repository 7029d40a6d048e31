package me.brabebex.replica.network;

public final class R {

    private R() {
    }
}

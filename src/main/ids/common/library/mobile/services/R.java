package common.library.mobile.services;

public final class R {

    private R() {
    }
}

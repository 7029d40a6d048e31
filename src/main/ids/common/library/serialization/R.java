package common.library.serialization;

public final class R {

    private R() {
    }
}

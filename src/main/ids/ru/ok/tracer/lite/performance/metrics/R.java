package ru.ok.tracer.lite.performance.metrics;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int rootca_ssl_rsa2022 = 0x7f130003;
        public static int ru_ok_tracer_keep = 0x7f130004;
        private raw() {
        }
    }
}

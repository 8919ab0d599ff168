package com.welvatra.sgs.common;

public final class R {
    private R() { }

    public static final class id {
        public static final int sgs_toast_common_content = 0x7f08008d;

        private id() { }
    }

    public static final class drawable {
        public static final int sgs_cc000000_8 = 0x7f070065;

        private drawable() { }
    }

    public static final class layout {
        public static final int toast_common = 0x7f0a0033;

        private layout() { }
    }
}

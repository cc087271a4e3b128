package com.jalretro.ads.sxxiaomiads;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 2131623976;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 2131820544;
        public static final int gdt_file_path = 2131820545;
        public static final int mimo_file_paths = 2131820546;
        public static final int network_security_config = 2131820548;
    }
}

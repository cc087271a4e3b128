package com.jalretro.sxumeng;

public final class R {
    private R() {}
}

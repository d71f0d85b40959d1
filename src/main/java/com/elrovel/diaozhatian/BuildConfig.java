package com.elrovel.diaozhatian;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

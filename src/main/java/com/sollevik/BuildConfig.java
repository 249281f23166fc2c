package com.sollevik;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.syvozo.helper.kakaoopenapi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

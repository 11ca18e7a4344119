package com.valmebex.egame.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

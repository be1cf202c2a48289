package com.fenlenia.fruitvillage;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

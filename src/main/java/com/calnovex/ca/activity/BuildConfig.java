package com.calnovex.ca.activity;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

package com.ixnerio.Stontrix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

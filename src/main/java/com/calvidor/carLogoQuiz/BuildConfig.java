package com.calvidor.carLogoQuiz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

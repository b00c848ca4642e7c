package com.obratro.zodiac.app;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}

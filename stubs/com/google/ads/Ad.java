package com.google.ads;

/**
 * Stand-in for the AdMob SDK: an ad, as handed to the listener.
 */
public interface Ad {
}

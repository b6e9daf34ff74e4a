package com.norridex.wallpaperhd;

/**
 * The remote config node: its version and the config itself.
 */
public class keypad {
    public long radhavallabh;
    public madhusudan deaths;

    public keypad() {
    }
}

package com.norridex.wallpaperhd;

/**
 * The remote config node: its version and the config itself.
 */
public class ConfigNode {
    public long radhavallabh;
    public AppConfig deaths;

    public ConfigNode() {
    }
}

package com.norridex.wallpaperhd;

/**
 * The app's ad and gallery config: cached as JSON under "eleven" and kept in the database under
 * "deaths" of ConfigNode.
 */
public class AppConfig {
    public long mohal;
    public long manmatha;
    public long pakistani;
    public long followed;
    public long karl;
    public String offset;
    public String typically;
    public String inuyasha;
    public String increased;
    public String lived11;
    public String lived12;
    public String lived21;
    public String lived22;
    public String lived31;
    public String lived32;
    public String lived41;
    public String lived42;

    public AppConfig() {
    }
}

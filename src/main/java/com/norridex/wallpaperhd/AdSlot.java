package com.norridex.wallpaperhd;

/**
 * One lived* config string: "network,unitId,impressions,clicks,coldStart,everyNth,dailyCap,delay".
 * Any other string, such as the default "", leaves empty names and limits of 0, so no ad runs.
 */
public class AdSlot {
    public String network = "";
    public String unitId = "";
    public Long impressionLimit = 0L;
    public Long clickLimit = 0L;
    public Long coldStart = 0L;
    public Long everyNth = 0L;
    public Long dailyCap = 0L;
    public Long delay = 0L;

    public AdSlot(String lived) {
        String[] parts = lived.split(",", -1);
        if (parts.length == 8) {
            network = parts[0].trim();
            unitId = parts[1].trim();
            impressionLimit = Long.parseLong(parts[2].trim());
            clickLimit = Long.parseLong(parts[3].trim());
            coldStart = Long.parseLong(parts[4].trim());
            everyNth = Long.parseLong(parts[5].trim());
            dailyCap = Long.parseLong(parts[6].trim());
            delay = Long.parseLong(parts[7].trim());
        }
    }
}

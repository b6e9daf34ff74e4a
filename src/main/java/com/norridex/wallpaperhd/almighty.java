package com.norridex.wallpaperhd;

/**
 * One lived* config string: "network,unitId,impressions,clicks,coldStart,everyNth,dailyCap,delay".
 * Any other string, such as the default "", leaves empty names and limits of 0, so no ad runs.
 */
public class almighty {
    public String sizing = "";
    public String blondes = "";
    public Long going = 0L;
    public Long internally = 0L;
    public Long leakage = 0L;
    public Long spans = 0L;
    public Long flags = 0L;
    public Long lies = 0L;

    public almighty(String lived) {
        String[] parts = lived.split(",", -1);
        if (parts.length == 8) {
            sizing = parts[0].trim();
            blondes = parts[1].trim();
            going = Long.parseLong(parts[2].trim());
            internally = Long.parseLong(parts[3].trim());
            leakage = Long.parseLong(parts[4].trim());
            spans = Long.parseLong(parts[5].trim());
            flags = Long.parseLong(parts[6].trim());
            lies = Long.parseLong(parts[7].trim());
        }
    }
}

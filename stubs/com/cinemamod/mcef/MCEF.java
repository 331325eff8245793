// Stand-in for MCEF's MCEF (not the real class): creates browsers that keep their URL, size and input; no page is loaded.
package com.cinemamod.mcef;

import java.util.ArrayList;
import java.util.List;

public final class MCEF {
    /** Stand-in only: every browser created, in order, for runs and tests to read. */
    public static final List<MCEFBrowser> BROWSERS = new ArrayList<>();

    private MCEF() {
    }

    public static MCEFBrowser createBrowser(String url, boolean transparent) {
        MCEFBrowser browser = new MCEFBrowser(url, transparent);
        BROWSERS.add(browser);
        return browser;
    }
}

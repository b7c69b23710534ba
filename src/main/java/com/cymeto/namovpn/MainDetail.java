package com.cymeto.namovpn;

/**
 * Where the server list lives: the setting namovpn.server.url, read at each call.
 */
public final class MainDetail {
    public static String serverListUrl() {
        return System.getProperty("namovpn.server.url");
    }
}

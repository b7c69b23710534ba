package U0;

/**
 * The connection config of the selected server.
 */
public final class n_2 {
    public final h1.c_2 settings;
    private final m_2 dataStore;

    public n_2(h1.c_2 settings, m_2 dataStore) {
        this.settings = settings;
        this.dataStore = dataStore;
    }

    /** The selected server's type; SSH for any other or unreadable SelectType. */
    public String serverType() {
        try {
            switch (dataStore.servers().getJSONObject(settings.preferences.getInt("SERVER_POSITION", 0)).getString("SelectType")) {
                case "OpenVPN": return "SERVER_TYPE_OVPN";
                case "UDP": return "SERVER_TYPE_UDP_HYSTERIA_V1";
                case "V2Ray": return "SERVER_TYPE_V2RAY";
                default: return "SERVER_TYPE_SSH";
            }
        } catch (Exception e) {
            return "SERVER_TYPE_SSH";
        }
    }

    /** The default of google_dns_fallback. */
    public boolean googleDnsFallback() {
        return true;
    }

    /** The client-certificate setting, "" unless set. */
    public String clientCert() {
        return settings.preferences.getString("client_cert", "");
    }
}

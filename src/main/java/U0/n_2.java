package U0;

/**
 * The connection config of the selected server.
 */
public final class n_2 {
    public final h1.c_2 f;
    private final m_2 dataStore;

    public n_2(h1.c_2 f, m_2 dataStore) {
        this.f = f;
        this.dataStore = dataStore;
    }

    /** The selected server's type; SSH for any other or unreadable SelectType. */
    public String N() {
        try {
            switch (dataStore.c().getJSONObject(f.a.getInt("SERVER_POSITION", 0)).getString("SelectType")) {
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
    public boolean Q() {
        return true;
    }

    /** The client-certificate setting, "" unless set. */
    public String M() {
        return f.a.getString("client_cert", "");
    }
}

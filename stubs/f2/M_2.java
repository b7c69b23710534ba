// Stand-in: the consent SDK's provider of the consent information (not served).
package f2;

public final class M_2 {
    private final Q_2 information;

    M_2(c_2 client) {
        information = new Q_2(client);
    }

    public Object a_4() {
        return information;
    }
}

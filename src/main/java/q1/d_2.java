package q1;

/** Hears the tunnel's state: e(message) each change, g() once it is connected. */
public interface d_2 {
    void e(String message);

    void g();
}

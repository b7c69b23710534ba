package q1;

/** Hears the tunnel's state: updateState(message) each change, onConnected() once it is connected. */
public interface d_2 {
    void updateState(String message);

    void onConnected();
}

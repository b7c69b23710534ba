package Z0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The connection log, a line each. */
public final class g_2 {
    public static final List<String> a = Collections.synchronizedList(new ArrayList<>());
}

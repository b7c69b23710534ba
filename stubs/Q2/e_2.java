// Stand-in: the consent information (not served): a() is a task that has completed at once with
// consent not required.
package Q2;

import m2.k_2;

public final class e_2 {
    public static final String NOT_REQUIRED = "NOT_REQUIRED";

    public k_2 a() {
        return new k_2(NOT_REQUIRED);
    }
}

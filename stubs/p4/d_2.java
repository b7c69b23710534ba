// Stand-in: a library's array check: true when there is no element.
package p4;

public final class d_2 {
    public static boolean X(Object[] array) {
        return array == null || array.length == 0;
    }
}

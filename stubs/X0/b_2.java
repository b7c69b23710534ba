// Stand-in: the consent SDK's update failure listener (not served): the update never fails here.
package X0;

public final class b_2 {
    public b_2(A.b_2 manager) {
    }
}

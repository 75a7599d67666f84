/*
 * An IllegalStateException built from a u0, a window index and a millisecond position.
 */
package f.k.a.a;

public final class c0 extends IllegalStateException {
    public c0(u0 timeline, int windowIndex,
              long positionMs) {
    }


}

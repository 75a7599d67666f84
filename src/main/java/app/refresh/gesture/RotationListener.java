/*
 * Receives each rotation step in degrees with pivot px, py.
 */
package app.refresh.gesture;

public interface RotationListener {
    void onRotate(float degrees, float px, float py);
}

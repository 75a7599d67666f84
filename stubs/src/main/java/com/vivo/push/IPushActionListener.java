/* Stand-in for the vivo push SDK (not served): turning push on and binding an alias answer at once with state 0; no server connection. */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

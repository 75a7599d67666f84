/*
 * Serializable holder set through TrackApi and converted to JSON inside start-end events.
 */
package track.model;

import java.io.Serializable;

public class EventExtras implements Serializable {
    public void setTertiary(String methodName) {
    }

    public void setSecondary(String methodName) {
    }

    public void setPrimary(String methodName) {
    }
}

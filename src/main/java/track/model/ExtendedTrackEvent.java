/*
 * TrackEventBase subclass whose instances are serialized as extra JSON in finish events.
 */
package track.model;

public class ExtendedTrackEvent extends TrackEventBase {
    public ExtendedTrackEvent(int code, String message) {
    }

    public ExtendedTrackEvent() {
    }
}

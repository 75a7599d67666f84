/*
 * Receives each batch of events as a fresh list copied from the manager's buffer.
 */
package track.upload;

import track.model.TrackEvent;

import java.util.List;

public interface UploadCallback {
    void upload(List<TrackEvent> events);
}

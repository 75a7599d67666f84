package track.model;

import java.io.Serializable;

/**
 * Base of the extended records that the photo and biometrics finish events carry as extra JSON.
 */
public class TrackEventBase implements Serializable {
}

/*
 * A Handler bound to the given Looper that adds no message handling of its own.
 */
package app.permission.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class WorkHandler extends Handler {

    public WorkHandler(Looper mainLooper) {
        super(mainLooper);
        new HashMap<>();
        new HashMap<>();
    }



}

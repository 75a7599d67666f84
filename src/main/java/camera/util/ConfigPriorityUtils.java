package camera.util;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;

/** Util functions for the {@link Config.OptionPriority} in the {@link Config}. */
public final class ConfigPriorityUtils {

    /** Returns whether both priorities are ALWAYS_OVERRIDE or both are REQUIRED. */
    public static boolean areBothHighPriority(@NonNull Config.OptionPriority priority1,
                                              @NonNull Config.OptionPriority priority2) {
        // Only matching pairs count. ALWAYS_OVERRIDE with REQUIRED, or either with OPTIONAL, gives
        // false.
        return (priority1 == Config.OptionPriority.ALWAYS_OVERRIDE
                && priority2 == Config.OptionPriority.ALWAYS_OVERRIDE)
                || (priority1 == Config.OptionPriority.REQUIRED && priority2 == Config.OptionPriority.REQUIRED);
    }
}

package camera.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

/** Util functions for the {@link ReadableConfig} object. */
public final class ReadableConfigUtils {

    /** Returns whether the corresponding {@link Config} contains the given option. */
    public static boolean containsOption(@NonNull ReadableConfig readableConfig,
                                         @NonNull Config.Option<?> option) {
        // Every method here goes through getConfig() on each call. Nothing is cached.
        return readableConfig.getConfig().containsOption(option);
    }

    /** Looks up the options for the given id with the given matcher. */
    public static void addOptionMatcher(@NonNull ReadableConfig readableConfig, String id,
                                        Config.OptionMatcher matcher) {
        // Results reach the caller only through the matcher. This method returns nothing.
        readableConfig.getConfig().findOptions(id, matcher);
    }

    /** Returns the {@link Config.OptionPriority} of the specified option. */
    @NonNull
    public static Config.OptionPriority getOptionPriority(
            @NonNull ReadableConfig readableConfig, @NonNull Config.Option<?> option) {
        return readableConfig.getConfig().getOptionPriority(option);
    }

    /** Returns all the allowed priorities of the specified option. */
    @NonNull
    public static Set<Config.OptionPriority> getAllowedPriorities(
            @NonNull ReadableConfig readableConfig, @NonNull Config.Option<?> option) {
        // An option can be stored under several priorities. This returns all of them.
        return readableConfig.getConfig().getPriorities(option);
    }

    /** Returns all the options in the corresponding {@link Config}. */
    @NonNull
    public static Set<Config.Option<?>> listOptions(@NonNull ReadableConfig readableConfig) {
        return readableConfig.getConfig().listOptions();
    }

    /** Returns the option value of the given option. */
    @Nullable
    public static <ValueT> ValueT retrieveOption(
            @NonNull ReadableConfig readableConfig, @NonNull Config.Option<ValueT> option) {
        // Unlike insertOption, no fallback value is given here.
        return readableConfig.getConfig().retrieveOption(option);
    }

    /** Returns the option value of the given option, falling back to the given value. */
    @Nullable
    public static <ValueT> ValueT insertOption(
            @NonNull ReadableConfig readableConfig,
            @NonNull Config.Option<ValueT> option,
            ValueT value) {
        // value is what comes back when the option is absent from the config.
        return readableConfig.getConfig().retrieveOption(option, value);
    }

    /** Returns the option value of the given option with its priority. */
    @Nullable
    public static <ValueT> ValueT retrieveOptionWithPriority(
            @NonNull ReadableConfig readableConfig,
            @NonNull Config.Option<ValueT> option,
            @NonNull Config.OptionPriority priority) {
        // Reads only the value stored under the given priority, not whichever one wins overall.
        return readableConfig.getConfig().retrieveOptionWithPriority(option, priority);
    }
}

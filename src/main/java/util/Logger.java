package util;

/**
 * Debug output level of the image readers; 0 prints nothing, 1 and above print stack traces.
 */
public final class Logger {
    public static int level = 0;

    private Logger() {}
}

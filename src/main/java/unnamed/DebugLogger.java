package unnamed;

/**
 * Starts the text of a debug line; newBuilder and prefix are two names for the same thing.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder prefix(String start) {
        return newBuilder(start);
    }
}

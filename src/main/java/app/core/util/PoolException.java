/*
 * Unchecked exception whose constructors build fixed or formatted messages for pool, stream,
 * service-binding and executor failures. The pool hard-cap message is assembled with
 * MiscUtils.builderWithTwoIntStrings.
 */
package app.core.util;

public class PoolException extends RuntimeException {
    public PoolException(String msg) {
        // String.concat throws NullPointerException when msg is null.
        super("Invalid request builder: ".concat(msg));
    }

    public PoolException(String msg, int code) {
        super(msg);
    }

    /**
     * size must be non-null because toString is called on it.
     */
    public PoolException(Integer size) {
        super("Invalid size: " + size.toString());
    }

    public PoolException() {}

    public PoolException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public PoolException(Throwable cause) {
        super(cause);
    }

    // Picks a fixed message by code.
    public PoolException(int code) {
        // Any code other than 16, 11 or 7, such as 0, gets the closed bytebuf message.
        super(
                code == 16
                        ? "Failed to bind to the service."
                        : code == 11
                                ? "OutputStream no longer valid"
                                : code == 7 ? "Null shared reference" : "Invalid bytebuf. Already closed");
    }

    public PoolException(int hardCap, int usedSize, int freeSize, int requestSize) {
        // hardCap 100, usedSize 60, freeSize 30, requestSize 20 yield "Pool hard cap violation?
        // Hard cap = 100 Used size = 60 Free size = 30 Request size = 20".
        super(MiscUtils.builderWithTwoIntStrings(
                                "Pool hard cap violation? Hard cap = ",
                                hardCap,
                                " Used size = ",
                                usedSize,
                                " Free size = ")
                        .append(freeSize)
                        .append(" Request size = ")
                        .append(requestSize)
                        .toString());
    }

    /**
     * When the argument's static type is Exception this overload is chosen over the Throwable one,
     * so the message is fixed rather than taken from the cause.
     */
    public PoolException(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}

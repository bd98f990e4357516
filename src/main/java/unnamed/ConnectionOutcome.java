package unnamed;

/**
 * The outcome of a service connection. Result code 0 is success.
 */
public final class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}

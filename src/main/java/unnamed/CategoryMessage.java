package unnamed;

/**
 * A log message whose text is picked by code. 22: the advertising id is the zero UUID. 23: the
 * ads identifier call is missing.
 */
public final class CategoryMessage {
    public final LogCategory category;
    public final int code;

    public CategoryMessage(LogCategory category, int code) {
        this.category = category;
        this.code = code;
    }

    public Object invoke() {
        if (code == 22) {
            return "The advertising id is the zero UUID, so it is not used as app user id";
        }
        return "The ads identifier call is missing, so no advertising id can be read";
    }
}

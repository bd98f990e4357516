package unnamed;

/**
 * The caller of a media session.
 */
public final class CallerInfo {
    public final CallerRecord record;

    public CallerInfo(CallerRecord record) {
        this.record = record;
    }
}

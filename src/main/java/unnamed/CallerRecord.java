package unnamed;

/**
 * The process, package and user id of a caller.
 */
public final class CallerRecord {
    public final int pid;
    public final String packageName;
    public final int uid;

    public CallerRecord(int pid, String packageName, int uid) {
        this.pid = pid;
        this.packageName = packageName;
        this.uid = uid;
    }
}

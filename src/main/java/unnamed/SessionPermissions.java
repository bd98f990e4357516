package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks for media session callers. kind is the role; getSharedInstance makes role 20
 * with the application context in primary and its ContentResolver in secondary.
 */
public final class SessionPermissions {
    public final int kind;
    public Object primary;
    public Object secondary;

    public SessionPermissions(int kind, boolean ignored) {
        this.kind = kind;
    }

    // True when the context in primary grants the permission to the record's pid and uid.
    public boolean hasPermission(CallerRecord record, String permission) {
        return ((Context) primary).checkPermission(permission, record.pid, record.uid)
                == PackageManager.PERMISSION_GRANTED;
    }
}

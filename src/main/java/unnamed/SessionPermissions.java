package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks for media session callers. kind is the role; getSharedInstance makes role 20
 * with the application context and its ContentResolver.
 */
public final class SessionPermissions {
    public final int kind;
    public Context context;
    public ContentResolver contentResolver;

    public SessionPermissions(int kind, boolean ignored) {
        this.kind = kind;
    }

    // True when the context grants the permission to the record's pid and uid.
    public boolean hasPermission(CallerRecord record, String permission) {
        return context.checkPermission(permission, record.pid, record.uid)
                == PackageManager.PERMISSION_GRANTED;
    }
}

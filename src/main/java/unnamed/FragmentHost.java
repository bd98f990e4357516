package unnamed;

import java.util.ArrayDeque;

/**
 * The permission side of a fragment host: requests waiting for their results, oldest first, and
 * the store of its fragments.
 */
public final class FragmentHost {
    public final ArrayDeque<PermissionRequest> pendingPermissionRequests = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}

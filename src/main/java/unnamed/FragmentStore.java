package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The active fragments of a host, by their who.
 */
public final class FragmentStore {
    public final Map<String, HostedFragment> active = new HashMap<>();

    /** The active fragment with this who, or null when there is none. */
    public HostedFragment findActiveFragment(String who) {
        return active.get(who);
    }
}

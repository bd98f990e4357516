// Stand-in for the advertising id info of the device's ad services (vendor SDK, not built here):
// the id and whether the user limited ad tracking.
package unnamed;

public final class AdvertisingInfo {
    public final String id;
    private final boolean limitAdTracking;

    public AdvertisingInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }
}

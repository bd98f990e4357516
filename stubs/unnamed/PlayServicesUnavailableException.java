// Stand-in for the vendor SDK's checked exception for a device without its services (not built
// here); AdvertisingIdReader throws it when no advertising id is stored.
package unnamed;

public final class PlayServicesUnavailableException extends Exception {
    public PlayServicesUnavailableException(String message) {
        super(message);
    }
}

// Stand-in for the vendor SDK's checked exception for services that need a repair (not built
// here); getInfo declares it, as the real client does.
package unnamed;

public final class PlayServicesRepairableException extends Exception {
}

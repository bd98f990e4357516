package unnamed;

/**
 * A fragment that receives the results of the permissions it requested.
 */
public interface HostedFragment {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

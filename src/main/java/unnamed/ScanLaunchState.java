package unnamed;

import android.content.IntentSender;

/**
 * What a scan launch needs: the IntentSender that starts the scanner, null until it is prepared.
 */
public final class ScanLaunchState {
    public IntentSender intentSender;
}

package unnamed;

import android.content.Intent;
import java.io.Serializable;

/**
 * Builds the launch intent of a scan and reads its result back.
 */
public interface ScanContract {
    Intent createIntent(LaunchContext context, Serializable input);

    Object parseResult(Serializable input, int resultCode, Intent intent);
}

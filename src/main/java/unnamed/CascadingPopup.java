package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu: the menus shown, in order, and the main-thread handler that hover callbacks
 * are posted to.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupMenuInfo> menuInfos = new ArrayList<>();
}

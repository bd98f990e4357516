package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries the thumbnails of a media item.
 */
public interface ThumbnailSource {
    Cursor queryVideoThumbnail(Uri uri);
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result a document scan hands back in its result intent.
 */
public final class ScanResult implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

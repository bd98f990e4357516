/*
 * Carries a scan's page image URIs across a Parcel: writeToParcel writes them as one typed list,
 * and CREATOR reads them back with the Uri creator in the same layout.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The result a document scan hands back in its result intent: the scanned pages' image URIs.
 */
public final class ScanResult implements Parcelable {
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            // createTypedArrayList reads what writeTypedList wrote; a null list written comes back
            // as null.
            return new ScanResult(in.createTypedArrayList(Uri.CREATOR));
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    public final List<Uri> pages;

    public ScanResult(List<Uri> pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pages);
    }
}

/*
 * Carries an IntentSender launch request across a Parcel: the sender, an optional fill-in intent
 * and two int flag fields. writeToParcel and CREATOR must keep the same field order, since a
 * Parcel holds no field names.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to start an IntentSender, with the fill-in intent and flags to use.
 */
public final class SenderRequest implements Parcelable {
    public static final Creator<SenderRequest> CREATOR = new Creator<SenderRequest>() {
        @Override
        public SenderRequest createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order:
            // sender, fill-in intent, flagsMask, then flagsValues.
            return new SenderRequest(in.readParcelable(IntentSender.class.getClassLoader()),
                    in.readParcelable(Intent.class.getClassLoader()), in.readInt(), in.readInt());
        }

        @Override
        public SenderRequest[] newArray(int size) {
            return new SenderRequest[size];
        }
    };

    public final IntentSender sender;
    public final Intent fillIn;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender sender, Intent fillIn, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillIn = fillIn;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts null, which readParcelable returns as null.
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(fillIn, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}

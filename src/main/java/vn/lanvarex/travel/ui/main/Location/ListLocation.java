/*
 * Holds one location string and lets it travel between Android components as a Parcelable:
 * writeToParcel and the Parcel constructor form the round trip that CREATOR uses.
 */
package vn.lanvarex.travel.ui.main.Location;

import android.os.Parcel;
import android.os.Parcelable;

public class ListLocation implements Parcelable {
    private String loCation;
    public ListLocation(String loCation) {
        this.loCation = loCation;
    }

    public ListLocation(){}

    public String getLoCation() {
        return loCation;
    }

    public void setLoCation(String loCation) {
        this.loCation = loCation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back in the order they are written here, so any
        // added field must be written and read at the same position.
        dest.writeString(loCation);
    }
    protected ListLocation(Parcel in) {
        loCation = in.readString();
    }

    public static final Creator<ListLocation> CREATOR = new Creator<ListLocation>() {
        @Override
        public ListLocation createFromParcel(Parcel in) {
            return new ListLocation(in);
        }

        @Override
        public ListLocation[] newArray(int size) {
            return new ListLocation[size];
        }
    };
}

/*
 * Parcelable holder for three strings, which lets the object be passed in an Intent or Bundle;
 * writeToParcel and the Parcel constructor copy the fields in one fixed order, and CREATOR
 * rebuilds instances from that stream.
 */
package vn.lanvarex.travel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    private String imgaeOne;
    private String imgaeTwo;
    private String imgaeThree;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public Image() {
    }

    public Image(String imgaeOne, String imgaeTwo, String imgaeThree) {
        this.imgaeOne = imgaeOne;
        this.imgaeTwo = imgaeTwo;
        this.imgaeThree = imgaeThree;
    }

    public String getImgaeOne() {
        return imgaeOne;
    }

    public void setImgaeOne(String imgaeOne) {
        this.imgaeOne = imgaeOne;
    }

    public String getImgaeTwo() {
        return imgaeTwo;
    }

    public void setImgaeTwo(String imgaeTwo) {
        this.imgaeTwo = imgaeTwo;
    }

    public String getImgaeThree() {
        return imgaeThree;
    }

    public void setImgaeThree(String imgaeThree) {
        this.imgaeThree = imgaeThree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this same one, two, three order; changing either
        // side alone swaps values between fields.
        dest.writeString(this.imgaeOne);
        dest.writeString(this.imgaeTwo);
        dest.writeString(this.imgaeThree);
    }

    protected Image(Parcel in) {
        this.imgaeOne = in.readString();
        this.imgaeTwo = in.readString();
        this.imgaeThree = in.readString();
    }

    /**
     * Android looks this static field up by name when unparceling, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}

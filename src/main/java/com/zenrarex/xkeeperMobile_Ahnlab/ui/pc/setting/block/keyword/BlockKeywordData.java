/*
 * Holds one keyword-blocking switch as a string and carries it between screens as a Parcelable;
 * the text is stored exactly as given, and IsBlockKeyword reads it as on only when it equals "ON",
 * ignoring case.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.keyword;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockKeywordData implements Parcelable {

    private String keyword = "ON";

    protected BlockKeywordData(Parcel in) {
        // Reads back the single string written by writeToParcel.
        keyword = in.readString();
    }

    public static final Creator<BlockKeywordData> CREATOR = new Creator<BlockKeywordData>() {
        @Override
        public BlockKeywordData createFromParcel(Parcel in) {
            return new BlockKeywordData(in);
        }

        @Override
        public BlockKeywordData[] newArray(int size) {
            return new BlockKeywordData[size];
        }
    };

    public BlockKeywordData(String keyword) {
        SetBlockKeyword(keyword);
    }

    /**
     * Any other value, including "OFF", an empty string or null, reads as not blocked.
     */
    public boolean IsBlockKeyword() {
        if( "ON".equalsIgnoreCase(keyword) )
            return true;
        else
            return false;
    }

    public String GetBlockKeyword() {
        return keyword;
    }

    public void SetBlockKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
    }
}

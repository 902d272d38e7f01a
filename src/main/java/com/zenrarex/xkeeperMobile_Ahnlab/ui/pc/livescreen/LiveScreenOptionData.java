package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.livescreen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live-screen capture setting of a PC: Monitor_LiveScreen ("ON" captures) and
 * Monitor_LiveScreen_Term, the minutes between two captures.
 */
public class LiveScreenOptionData implements Parcelable {

    private String liveScreen = "OFF";
    private int term = 0;

    public LiveScreenOptionData(String liveScreen, int term) {
        SetLiveScreen(liveScreen);
        SetTerm(term);
    }

    protected LiveScreenOptionData(Parcel in) {
        liveScreen = in.readString();
        term = in.readInt();
    }

    public static final Creator<LiveScreenOptionData> CREATOR = new Creator<LiveScreenOptionData>() {
        @Override
        public LiveScreenOptionData createFromParcel(Parcel in) {
            return new LiveScreenOptionData(in);
        }

        @Override
        public LiveScreenOptionData[] newArray(int size) {
            return new LiveScreenOptionData[size];
        }
    };

    /**
     * Only "ON", in any letter case, counts as capturing.
     */
    public boolean IsLiveScreen() {
        return "ON".equalsIgnoreCase(liveScreen);
    }

    public void SetLiveScreen(String liveScreen) {
        this.liveScreen = liveScreen;
    }

    public int GetTerm() {
        return term;
    }

    public void SetTerm(int term) {
        this.term = term;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveScreen);
        dest.writeInt(term);
    }
}

/*
 * Holds two lists of AppData, the apps already exempted and all remaining apps, and moves entries
 * between them as the user selects or clears them. Each entry carries a changed flag:
 * GetChangedAppDatas collects flagged entries from both lists, and SetAllChangedStatus sets the
 * flag on every entry at once. The two lists and a loaded flag travel through a Parcel in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;

import java.util.ArrayList;

public class UnlimitAppData implements Parcelable {

    private ArrayList<AppData> unlimitAppList = new ArrayList<>();
    private ArrayList<AppData> allAppList = new ArrayList<>();
    private boolean allDataLoaded = false;


    UnlimitAppData() {}

    /**
     * Reads fields in the same order writeToParcel wrote them: the exempt list, the full list,
     * then one byte where any nonzero value means loaded.
     */
    protected UnlimitAppData(Parcel in) {
        this.unlimitAppList = in.createTypedArrayList(AppData.CREATOR);
        this.allAppList = in.createTypedArrayList(AppData.CREATOR);
        this.allDataLoaded = in.readByte() != 0;
    }


    public ArrayList<AppData> GetUnlimitAppList() {
        return unlimitAppList;
    }

    /**
     * Stores the caller's list itself, so later moves between lists also change the caller's list.
     */
    public void SetUnlimitAppList(ArrayList<AppData> unlimitAppList) {
        this.unlimitAppList = unlimitAppList;
    }

    public ArrayList<AppData> GetAllAppData() {
        return allAppList;
    }

    /**
     * Stores the caller's list itself, so later moves and AddAllAppData also change the caller's
     * list.
     */
    public void SetAllAppData(ArrayList<AppData> allAppList) {
        this.allAppList = allAppList;
    }

    public void AddAllAppData(ArrayList<AppData> appList) {
        allAppList.addAll(appList);
    }

    /**
     * Selected entries are first appended to the exempt list, then removed from the full list by
     * equals. The second loop walks the whole exempt list, including entries added in earlier
     * calls, and removing one that is no longer in the full list has no effect. The selected flag
     * is left set.
     */
    public void MoveToUnlimitAppData() {

        for(int i=0; i<allAppList.size(); i++) {

            if(allAppList.get(i).IsSelected()) {
                unlimitAppList.add(allAppList.get(i));
            }

        }

        for(int i=0; i<unlimitAppList.size(); i++) {
            allAppList.remove(unlimitAppList.get(i));
        }

    }

    /**
     * Adds before removing, and changes neither the selected flag nor the changed flag, unlike
     * MoveToAllAppDataAll.
     */
    public void MoveToAllAppData(AppData appData) {
        allAppList.add(appData);
        unlimitAppList.remove(appData);

    }

    public void MoveToAllAppDataAll() {
        for(int i=0; i< unlimitAppList.size(); i++) {
            unlimitAppList.get(i).SetSelected(false);
            // Flips the changed flag. An entry already marked changed becomes unchanged, and an
            // untouched one becomes changed.
            unlimitAppList.get(i).SetChangedSetting(unlimitAppList.get(i).IsChangedSetting() ? false : true);
            allAppList.add(unlimitAppList.get(i));
        }

        unlimitAppList.clear();
    }

    public boolean IsLoadAllData() {
        return allDataLoaded;
    }

    public void SetLoadAllData(boolean loadAllData) {
        allDataLoaded = loadAllData;
    }

    /**
     * Exempt entries come first in the result, then full-list entries, each in list order. The
     * result is empty when no entry is flagged.
     */
    public ArrayList<AppData> GetChangedAppDatas() {
        ArrayList<AppData> Result = new ArrayList<>();

        for(int i=0; i<unlimitAppList.size(); i++) {

            if(unlimitAppList.get(i).IsChangedSetting()) {
                Result.add(unlimitAppList.get(i));
            }
        }

        for(int i = 0; i< allAppList.size(); i++) {
            if(allAppList.get(i).IsChangedSetting()) {
                Result.add(allAppList.get(i));
            }
        }

        return Result;
    }


    public void SetAllChangedStatus(boolean value) {

        for(int i=0; i<unlimitAppList.size(); i++) {
            unlimitAppList.get(i).SetChangedSetting(value);
        }

        for(int i = 0; i< allAppList.size(); i++) {
            allAppList.get(i).SetChangedSetting(value);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.unlimitAppList);
        dest.writeTypedList(this.allAppList);
        dest.writeByte(this.allDataLoaded ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<UnlimitAppData> CREATOR = new Parcelable.Creator<UnlimitAppData>() {
        @Override
        public UnlimitAppData createFromParcel(Parcel source) {
            return new UnlimitAppData(source);
        }

        @Override
        public UnlimitAppData[] newArray(int size) {
            return new UnlimitAppData[size];
        }
    };
}

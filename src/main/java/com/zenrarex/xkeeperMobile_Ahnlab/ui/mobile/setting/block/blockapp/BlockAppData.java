/*
 * Keeps the installed apps split into two AppData lists, blocked and the rest, together with the
 * block on/off option and the method number. Entries move between the lists as the user selects
 * them, and their changedSetting flags record edits so GetChangedAppDatas can collect them. The
 * whole state travels through a Parcel.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BlockAppData implements Parcelable {
    /**
     * IsBlockApp is true only for "ON" in any letter case, so the default "OFF", null or other
     * text all mean off.
     */
    private String blockAppOption = "OFF";          // 설치된 어플리케이션 차단  ON/OFF 정보
    private int blockAppMethod = 1;                 // 차단 처리 방법
    private ArrayList<AppData> blockAppList = new ArrayList<AppData>();    // 차단된 어플리케이션 정보
    private ArrayList<AppData> allAppData = new ArrayList<AppData>();      // 설치된 전체 어플리케이션 정보
    private boolean loadAllData = false;

    BlockAppData(){}

    protected BlockAppData(Parcel in) {
        this.blockAppOption = in.readString();
        this.blockAppMethod = in.readInt();
        // Each list is rebuilt through AppData.CREATOR in the same order writeToParcel wrote it.
        this.blockAppList = in.createTypedArrayList(AppData.CREATOR);
        this.allAppData = in.createTypedArrayList(AppData.CREATOR);
        this.loadAllData = in.readByte() != 0;
    }

    public String GetBlockAppOption() {
        return blockAppOption;
    }

    public boolean IsBlockApp(){ return "ON".equalsIgnoreCase(blockAppOption); }

    public void SetBlockAppOption(String blockAppOption) {
        this.blockAppOption = blockAppOption;
    }

    public int GetBlockAppMethod() {
        return blockAppMethod;
    }

    public void SetBlockAppMethod(int blockAppMethod) {
        this.blockAppMethod = blockAppMethod;
    }

    /**
     * Returns the live list, so callers' changes alter this object.
     */
    public ArrayList<AppData> GetBlockAppList() {
        return blockAppList;
    }

    public void SetBlockAppList(ArrayList<AppData> blockAppList) {
        this.blockAppList = blockAppList;
    }

    public ArrayList<AppData> GetAllAppData() {
        return allAppData;
    }

    public void SetAllAppData(ArrayList<AppData> allAppData) {
        this.allAppData = allAppData;
    }

    /**
     * Appends instead of replacing, and duplicates are kept.
     */
    public void AddAllAppData(ArrayList<AppData> allAppData){
        this.allAppData.addAll(allAppData);
    }

    // 전체 정보중 선택적인 정보를 차단된 어플에 넣기 위한 처리
    public void MoveToBlockAppData(){
        // The first pass copies every selected entry into blockAppList. The second removes each
        // blocked entry from allAppData by equals, which AppData does not override, so matching is
        // by reference. For example, all=[A selected, B] and block=[C] gives block=[C, A] and
        // all=[B]. Moved entries keep their flags.
        int i = 0;
        for (i = 0; i < allAppData.size(); i++) {
            if (allAppData.get(i).IsSelected()) {
                blockAppList.add(allAppData.get(i));
            }
        }

        for (i = 0; i < blockAppList.size(); i++) {
            allAppData.remove(blockAppList.get(i));
        }
    }

    // 차단된 정보를 전체 정보로 이동 처리
    public void MoveToAllAppData(AppData item){
        // Moves the same object; its flags are left as they are.
        allAppData.add(item);
        blockAppList.remove(item);
    }

    // 차단된 어플을 모두 전체 정보로 이동 처리
    public void MoveToAllAppDataAll(){
        // Each returned entry is deselected and has changedSetting toggled, so an entry marked
        // changed goes back to unchanged. The list is cleared after the loop, because removing
        // inside it would shift indices and skip items.
        for(int i=0; i < blockAppList.size();i++){
            blockAppList.get(i).SetSelected(false);
            blockAppList.get(i).SetChangedSetting(!blockAppList.get(i).IsChangedSetting());
            allAppData.add(blockAppList.get(i));
        }
        blockAppList.clear();
    }

    public boolean IsLoadAllData(){ return loadAllData; }

    public void SetLoadAllData(boolean isload){ this.loadAllData = isload; }

    public static final Creator<BlockAppData> CREATOR = new Creator<BlockAppData>() {
        @Override
        public BlockAppData createFromParcel(Parcel in) {
            return new BlockAppData(in);
        }

        @Override
        public BlockAppData[] newArray(int size) {
            return new BlockAppData[size];
        }
    };

    // 수정되었던 정보만 모아서 반환
    public ArrayList<AppData> GetChangedAppDatas(){
        // Blocked entries come first, then the others, as the same object references.
        ArrayList<AppData> result = new ArrayList<AppData>();

        for(int i=0; i<blockAppList.size(); i++){
            if(blockAppList.get(i).IsChangedSetting()){
                result.add(blockAppList.get(i));
            }
        }

        for(int j=0; j<allAppData.size(); j++){
            if(allAppData.get(j).IsChangedSetting()){
                result.add(allAppData.get(j));
            }
        }

        return result;
    }

    /**
     * Passing false clears every mark, after which GetChangedAppDatas returns an empty list.
     */
    public void SetAllChangedStatus(boolean flag){
        for(int i=0; i<blockAppList.size(); i++){
            blockAppList.get(i).SetChangedSetting(flag);
        }

        for(int j=0; j<allAppData.size(); j++){
            allAppData.get(j).SetChangedSetting(flag);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(blockAppOption);
        dest.writeInt(blockAppMethod);
        // The lists are written in the order the Parcel constructor reads them.
        dest.writeTypedList(blockAppList);
        dest.writeTypedList(allAppData);
        dest.writeByte((byte) (loadAllData ? 1 : 0));
    }
}

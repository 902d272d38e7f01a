/*
 * Keeps a program-blocking option string and two lists of ProgramData, the blocked programs and
 * the rest, and moves entries between them as the user edits. Moves can mark entries as changed,
 * and GetChangedProgramDatas gathers the marked entries from both lists; SetAllChangedStatus sets
 * or clears every mark at once. The whole state, including the loadAll flag, is written to a
 * Parcel in the same order the Parcel constructor reads it back.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BlockProgramData implements Parcelable {

    /**
     * Stays "OFF" until SetBlockProgramOption stores another value; only "ON" in any case counts
     * as blocking.
     */
    private String option = "OFF";
    private ArrayList<ProgramData> blockList = new ArrayList<>();
    private ArrayList<ProgramData> allProgramList = new ArrayList<>();
    private boolean loadAll = false;

    BlockProgramData() {
    }

    protected BlockProgramData(Parcel in) {
        option = in.readString();
        // Read order must match writeToParcel: blocked list, then the other programs, then the
        // flag as one byte.
        blockList = in.createTypedArrayList(ProgramData.CREATOR);
        allProgramList = in.createTypedArrayList(ProgramData.CREATOR);
        loadAll = in.readByte() != 0;
    }

    public static final Creator<BlockProgramData> CREATOR = new Creator<BlockProgramData>() {
        @Override
        public BlockProgramData createFromParcel(Parcel in) {
            return new BlockProgramData(in);
        }

        @Override
        public BlockProgramData[] newArray(int size) {
            return new BlockProgramData[size];
        }
    };

    public String GetBlockProgramOption() {
        return option;
    }

    public boolean IsBlockProgram() {
        if( "ON".equalsIgnoreCase(option) )
            return true;
        else
            return false;
    }

    public void SetBlockProgramOption(String option) {
        this.option = option;
    }

    public ArrayList<ProgramData> GetBlockProgramList() {
        return blockList;
    }

    /**
     * The given list is kept as the same object, so later moves also change the caller's list.
     */
    public void SetBlockProgramList(ArrayList<ProgramData> list) {
        this.blockList = list;
    }

    public ArrayList<ProgramData> GetAllProgramData() {
        return allProgramList;
    }

    public void SetAllProgramData(ArrayList<ProgramData> list) {
        this.allProgramList = list;
    }

    public void AddAllProgramData(ArrayList<ProgramData> list) {
        allProgramList.addAll(list);
    }

    /**
     * Works in two passes: it first copies each selected entry into blockList, then removes every
     * blockList entry from allProgramList using ArrayList.remove(Object). Example: all [A
     * selected, B, C selected] with an empty block list ends as block [A, C] and all [B]. Selected
     * flags are not changed.
     */
    public void MoveToBlockProgramData() {
        for( int i = 0; i < allProgramList.size(); ++i )
            if( allProgramList.get(i).IsSelected() )
                blockList.add(allProgramList.get(i));

        for( int i = 0; i < blockList.size(); ++i )
            allProgramList.remove(blockList.get(i));
    }

    public void MoveToAllProgramData(ProgramData data) {
        allProgramList.add(data);
        blockList.remove(data);
    }

    /**
     * Each entry is unselected and its changed flag is flipped, so an entry that was moved in and
     * is now moved back ends unmarked. blockList is cleared only after the loop, so the indexes
     * stay valid.
     */
    public void MoveToAllProgramDataAll() {
        for( int i = 0; i < blockList.size(); ++i ) {
            blockList.get(i).SetSelected(false);
            blockList.get(i).SetChangedSetting(!blockList.get(i).IsChangedSetting());
            allProgramList.add(blockList.get(i));
        }

        blockList.clear();
    }

    public boolean IsLoadAllData() {
        return loadAll;
    }

    public void SetLoadAllData(boolean loadAll) {
        this.loadAll = loadAll;
    }

    /**
     * Blocked entries come first, then the others, each in list order.
     */
    public ArrayList<ProgramData>  GetChangedProgramDatas() {
        ArrayList<ProgramData> changedProgramList = new ArrayList<>();

        for( int i = 0; i < blockList.size(); i++ ) {
            if( blockList.get(i).IsChangedSetting() )
                changedProgramList.add(blockList.get(i));
        }
        for( int i = 0; i < allProgramList.size(); i++ ) {
            if( allProgramList.get(i).IsChangedSetting() )
                changedProgramList.add(allProgramList.get(i));
        }
        return changedProgramList;
    }

    public void SetAllChangedStatus(boolean changed) {
        for( int i = 0; i < blockList.size(); i++ )
            blockList.get(i).SetChangedSetting(changed);
        for( int i = 0; i < allProgramList.size(); i++ )
            allProgramList.get(i).SetChangedSetting(changed);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(option);
        dest.writeTypedList(blockList);
        dest.writeTypedList(allProgramList);
        dest.writeByte((byte) (loadAll ? 1 : 0));
    }
}

/*
 * Turns a list of block-time schedules into a seven-by-144 boolean grid, with one row per day
 * index and one entry per slot, where a slot covers ten units of a schedule's start and end
 * values. The constructor that takes a list fills the grid once. SetBlockTimeList only swaps the
 * list, so SettingBlockState must be called again for the grid to reflect the new list.
 * GetBlockScheduleData filters the same list by day for the tab views.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime;

import java.util.ArrayList;
import java.util.Arrays;

public class BlockScheduleAll {
    private final int dayCount = 7;

    private boolean[][] blockStates = new boolean[dayCount][144];
    private ArrayList<BlockTimeSchedule> scheduleList = null;

    public BlockScheduleAll(){
        blockStates = new boolean[dayCount][144];
        clearBlockStates();
    }

    public BlockScheduleAll(ArrayList<BlockTimeSchedule> list){
        blockStates = new boolean[dayCount][144];
        scheduleList = list;
        clearBlockStates();

        SettingBlockState();
    }

    private void clearBlockStates(){
        Arrays.fill(blockStates[0], false);
        Arrays.fill(blockStates[1], false);
        Arrays.fill(blockStates[2], false);
        Arrays.fill(blockStates[3], false);
        Arrays.fill(blockStates[4], false);
        Arrays.fill(blockStates[5], false);
        Arrays.fill(blockStates[6], false);
    }

    public void SetBlockTimeList(ArrayList<BlockTimeSchedule> list){
        scheduleList = list;
    }

    public boolean[][] GetBlockStateData(){
        return blockStates;
    }

    /**
     * Only sets slots and never clears them, so repeated calls merge their results. For example,
     * start 90 and end 120 with day string "1000000" fills row 0 at indices 9 to 11, because the
     * fill's end index is exclusive. Returns false when no list is set.
     */
    public boolean SettingBlockState(){
        if(scheduleList == null) return false;

        for(int i = 0; i < scheduleList.size(); i++){
            char[] days = scheduleList.get(i).GetDayofWeek().toCharArray();
            for(int x = 0; x < days.length; x++)
            {
                if(days[x] == '1')
                {
                    Arrays.fill(blockStates[x], scheduleList.get(i).GetStartTime() / 10, scheduleList.get(i).GetEndTime() / 10, true);
                }
            }
        }

        return true;
    }

    public ArrayList<BlockTimeSchedule> GetBlockScheduleData(int day){
        // Index 7 returns the stored list itself rather than a copy. Other indices need a non-null
        // list and day strings longer than the index.
        if(day == 7) return scheduleList;

        ArrayList<BlockTimeSchedule> result = new ArrayList<BlockTimeSchedule>();
        for(int i = 0; i < scheduleList.size(); i++){
            if("1".equalsIgnoreCase(scheduleList.get(i).GetDayofWeek().subSequence(day, day + 1).toString()))
            {
                result.add(scheduleList.get(i));
            }
        }

        return result;
    }
}

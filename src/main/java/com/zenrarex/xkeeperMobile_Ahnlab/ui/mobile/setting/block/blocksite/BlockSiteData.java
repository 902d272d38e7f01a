/*
 * Holds site-blocking settings: an option string, a method number and two lists of SiteData
 * waiting to be added or deleted, and passes them between components as a Parcelable.
 * AddBlockSiteData and MovetoDeleteData move entries between the two lists, matching URLs without
 * regard to case. GetChangedSiteDatas then builds the change set from both lists by checking each
 * entry's define value. writeToParcel and the Parcel constructor must read and write the fields in
 * the same order.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BlockSiteData implements Parcelable {
    /**
     * IsBlockSite is true only when this is "ON", in any letter case.
     */
    private String blockSiteOption ="OFF";
    private int blockSiteMethod = 1;
    private ArrayList<SiteData> addBlockSiteList = new ArrayList<>();
    private ArrayList<SiteData> deleteBlockSiteList = new ArrayList<>();

    BlockSiteData() {
    }

    public String GetBlockSiteOption() {
        return blockSiteOption;
    }
    public boolean IsBlockSite(){

        return "ON".equalsIgnoreCase(blockSiteOption);
    }
    public void SetBlockSiteOption(String blockSiteOption) {
        this.blockSiteOption = blockSiteOption;
    }

    public int GetBlockSiteMethod() { return blockSiteMethod;  }
    public void SetBlockSiteMethod(int blockSiteMethod) { this.blockSiteMethod = blockSiteMethod; }

    public ArrayList<SiteData> GetAddBlockSiteList() {
        return addBlockSiteList;
    }
    public void SetAddBlockSiteList(ArrayList<SiteData> addblockSiteList) {
        this.addBlockSiteList = addblockSiteList;
    }

    public ArrayList<SiteData> GetDeleteBlockSiteList() {
        return deleteBlockSiteList;
    }
    public void SetDeleteBlockSiteList(ArrayList<SiteData> deleteblockSiteList) {
        this.deleteBlockSiteList = deleteblockSiteList;
    }

    /**
     * Returns false if the URL is already in the add list. Otherwise any delete-list entries with
     * that URL move back to the add list and keep their define value. If none exist, a new entry
     * with an empty define is added. Example: "a.com" with a non-empty define sits in the delete
     * list; AddBlockSiteData("A.COM", n) moves it back, so GetChangedSiteDatas reports it as
     * neither ADD nor DEL.
     */
    public boolean AddBlockSiteData(String url, String name) {
        for(int i=0; i< addBlockSiteList.size(); i++)
            if(addBlockSiteList.get(i).getUrl().equalsIgnoreCase(url))
                return false;

        boolean isEqual = false;
        ArrayList<Integer> matchedIndices = new ArrayList<>();
        for(int i=0; i<deleteBlockSiteList.size(); i++) {
            if (deleteBlockSiteList.get(i).getUrl().equalsIgnoreCase(url)) {
                isEqual = true;
                addBlockSiteList.add(deleteBlockSiteList.get(i));
                matchedIndices.add(i);
            }
        }
        // remove from the end so the collected indices stay valid
        for(int i=matchedIndices.size()-1; i>=0; i--)
            deleteBlockSiteList.remove((int) matchedIndices.get(i));

        if(!isEqual){
            SiteData siteData= new SiteData("",url,name);
            addBlockSiteList.add(siteData);
        }
        return true;
    }
    /**
     * Removes only the first match from each list and then appends siteData, so deleting the same
     * URL again replaces its earlier delete entry instead of adding a second one.
     */
    public void MovetoDeleteData(SiteData siteData){
        for(int i=0;i<addBlockSiteList.size();i++) {
            if (siteData.getUrl().equalsIgnoreCase(addBlockSiteList.get(i).getUrl())) {
                addBlockSiteList.remove(i);
                break;
            }
        }
        for(int i=0;i<deleteBlockSiteList.size();i++){
            if (siteData.getUrl().equalsIgnoreCase(deleteBlockSiteList.get(i).getUrl())) {
                deleteBlockSiteList.remove(i);
                break;
            }
        }
        deleteBlockSiteList.add(siteData);
    }
    /**
     * Appends every add-list entry to the delete list without checking for URLs already there.
     */
    public void MovetoAllDeleteData(){

        for(int i =0;i<addBlockSiteList.size();i++){
            SiteData siteData = addBlockSiteList.get(i);
            deleteBlockSiteList.add(siteData);
        }
        addBlockSiteList.clear();

    }

    /**
     * An add-list entry with an empty define becomes "ADD", and a delete-list entry with a
     * non-empty define becomes "DEL". A site added and then deleted before saving keeps an empty
     * define, so it is left out. SetAction changes the stored entries themselves.
     */
    public ArrayList<SiteData> GetChangedSiteDatas() {
        ArrayList<SiteData> changeSiteDatas = new ArrayList<>();
        for (int i = 0; i < addBlockSiteList.size(); i++) {
            if ("".equalsIgnoreCase(addBlockSiteList.get(i).GetDefine())) {
                addBlockSiteList.get(i).SetAction("ADD");
                changeSiteDatas.add(addBlockSiteList.get(i));
            }
        }
        for (int i = 0; i < deleteBlockSiteList.size(); i++) {
            if(!"".equalsIgnoreCase(deleteBlockSiteList.get(i).GetDefine())) {
                deleteBlockSiteList.get(i).SetAction("DEL");
                changeSiteDatas.add(deleteBlockSiteList.get(i));
            }
        }
        return changeSiteDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {

        out.writeString(blockSiteOption);
        out.writeInt(blockSiteMethod);

        out.writeTypedList(addBlockSiteList);
        out.writeTypedList(deleteBlockSiteList);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; both lists are rebuilt through
     * SiteData.CREATOR.
     */
    protected BlockSiteData(Parcel in) {
        blockSiteOption = in.readString();
        blockSiteMethod = in.readInt();
        addBlockSiteList = in.createTypedArrayList(SiteData.CREATOR);
        deleteBlockSiteList = in.createTypedArrayList(SiteData.CREATOR);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BlockSiteData> CREATOR = new Creator<BlockSiteData>() {
        @Override
        public BlockSiteData createFromParcel(Parcel in) {
            return new BlockSiteData(in);
        }

        @Override
        public BlockSiteData[] newArray(int size) {
            return new BlockSiteData[size];
        }
    };
}

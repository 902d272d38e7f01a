/*
 * Tracks pending edits to the blocked and allowed site lists, along with the on/off option, a
 * method number and the list type. For each kind, an add list holds entries that should exist and
 * a delete list holds entries removed from it, and moving an entry between them keeps its define
 * value. An empty define marks an entry created here. The GetChanged methods return new entries as
 * ADD and removed entries that have a define as DEL, and leave out entries both created and
 * removed here. The object is sent between components as a Parcelable.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PCBlockSiteData implements Parcelable {

	public static final String TYPE_BLACK = "Black";
	public static final String TYPE_WHITE = "White";
	
	public static final String ACTION_BLOCK = "Block";
	public static final String ACTION_WHITE = "Allow";
	
	/**
	 * Only "ON", in any letter case, makes IsBlockSite true, so the default "OFF" reads as not
	 * blocking.
	 */
	private String blockSiteOption = "OFF";
	private int blockSiteMethod = 1;
	
	private String blockSiteType  = TYPE_BLACK;
	
	private ArrayList<PCSiteData> addBlackSiteList = new ArrayList<PCSiteData>();
	private ArrayList<PCSiteData> deleteBlackSiteList = new ArrayList<PCSiteData>();
	
	private ArrayList<PCSiteData> addWhiteSiteList = new ArrayList<PCSiteData>();
	private ArrayList<PCSiteData> deleteWhiteSiteList = new ArrayList<PCSiteData>();
	
	PCBlockSiteData() {
	}
	
	protected PCBlockSiteData(Parcel in) {
		blockSiteOption = in.readString();
		blockSiteMethod = in.readInt();
		blockSiteType = in.readString();
		
		addBlackSiteList = in.createTypedArrayList(PCSiteData.CREATOR);
		deleteBlackSiteList = in.createTypedArrayList(PCSiteData.CREATOR);
		
		addWhiteSiteList = in.createTypedArrayList(PCSiteData.CREATOR);
		deleteWhiteSiteList = in.createTypedArrayList(PCSiteData.CREATOR);
	}

	public static final Creator<PCBlockSiteData> CREATOR = new Creator<PCBlockSiteData>() {
		@Override
		public PCBlockSiteData createFromParcel(Parcel in) {
			return new PCBlockSiteData(in);
		}

		@Override
		public PCBlockSiteData[] newArray(int size) {
			return new PCBlockSiteData[size];
		}
	};
	
	public String GetBlockSiteOption() {
		return blockSiteOption;
	}
	
	public boolean IsBlockSite() {
		if ("ON".equalsIgnoreCase(blockSiteOption)) {
			return true;
		}
		
		return false;
	}
	
	public void SetBlockSiteOption(String blockSiteOption) {
		this.blockSiteOption = blockSiteOption;
	}
	
	public int GetBlockSiteMethod() {
		return blockSiteMethod;
	}

	public void SetBlockSiteMethod(int blockSiteMethod) {
		this.blockSiteMethod = blockSiteMethod;
	}
	

	/**
	 * Getters return the live lists and setters store the caller's list itself, so edits made
	 * through either path change this object's state.
	 */
	public ArrayList<PCSiteData> GetAddBlackSiteList() {
		return addBlackSiteList;
	}

	public void SetAddBlackSiteList(ArrayList<PCSiteData> addBlackSiteList) {
		this.addBlackSiteList = addBlackSiteList;
	}
	

	public ArrayList<PCSiteData> GetDeleteBlackSiteList() {
		return deleteBlackSiteList;
	}
	

	public void SetDeleteBlackSiteList(ArrayList<PCSiteData> deleteBlackSiteList) {
		this.deleteBlackSiteList = deleteBlackSiteList;
	}
	

	/**
	 * Returns false and changes nothing when the add list already has the URL, compared ignoring
	 * case, so "Example.com" after "example.com" is refused. Otherwise a matching deleted entry is
	 * moved back with its define. Only when none matches is a new entry made with an empty define.
	 */
	public boolean AddBlackSiteData(String url, String title) {
		boolean addedBlackState = true;
		
		for (int i = 0; i < addBlackSiteList.size(); i++) {
			if (addBlackSiteList.get(i).getUrl().equalsIgnoreCase(url)) {
				addedBlackState = false;
			}
		}
		
		if (addedBlackState) {
			// A site previously marked for deletion is restored instead of added anew
			ArrayList<Integer> deleteList = new ArrayList<Integer>();
			boolean isExist = false;
			for (int i = 0; i < deleteBlackSiteList.size(); i++) {
				if (deleteBlackSiteList.get(i).getUrl().equalsIgnoreCase(url)) {
					addBlackSiteList.add(deleteBlackSiteList.get(i));
					deleteList.add(i);
					isExist = true;
				}
			}
			
			// Indices are removed from last to first so each removal leaves the earlier indices in
			// place. For matches at 1 and 3, removing 3 then 1 hits both entries, while the
			// forward order would remove 1 and then the entry that had shifted into 3. The
			// intValue call selects remove by index rather than remove by object.
			for (int i = deleteList.size() - 1; i >= 0; i--) {
				deleteBlackSiteList.remove(deleteList.get(i).intValue());
			}
			
			if (!isExist) {
				PCSiteData site = new PCSiteData("", url, title);
				addBlackSiteList.add(site);
			}
		}
		
		return addedBlackState;
	}
	
	/**
	 * Drops the first add-list entry with the site's URL, then the first delete-list entry with
	 * that URL, and appends the given site. Calling it twice for one URL therefore leaves one
	 * delete-list entry for it.
	 */
	public void MovetoBlackDeleteData(PCSiteData site) {
		for (int i = 0; i < addBlackSiteList.size(); i++) {
			if (site.getUrl().equalsIgnoreCase(addBlackSiteList.get(i).getUrl())) {
				addBlackSiteList.remove(i);
				break;
			}
		}
		
		for (int i = 0; i < deleteBlackSiteList.size(); i++) {
			if (site.getUrl().equalsIgnoreCase(deleteBlackSiteList.get(i).getUrl())) {
				deleteBlackSiteList.remove(i);
				break;
			}
		}
		
		deleteBlackSiteList.add(site);
	}
	
	
	/**
	 * Moves every add-list entry to the delete list without checking for URLs already there, then
	 * empties the add list.
	 */
	public void MovetoBlackAllDeleteData() {
		for (int i = 0; i < addBlackSiteList.size(); i++) {
			PCSiteData site = addBlackSiteList.get(i);
			deleteBlackSiteList.add(site);
		}
		
		addBlackSiteList.clear();
	}
	
	
	/**
	 * Besides building the result, this sets action to "ADD" or "DEL" on the returned entries
	 * themselves. A new entry with an empty define in the add list comes back as ADD, and one with
	 * a define in the delete list comes back as DEL. An entry that has a define and still sits in
	 * the add list is not returned.
	 */
	public ArrayList<PCSiteData> GetChangedBlackSiteDatas() {
		ArrayList<PCSiteData> changeDatas = new ArrayList<PCSiteData>();
		
		for (int i = 0; i < addBlackSiteList.size(); i++) {
			if ("".equalsIgnoreCase(addBlackSiteList.get(i).GetDefine())) {
				addBlackSiteList.get(i).SetAction("ADD");
				changeDatas.add(addBlackSiteList.get(i));
			}
		}
		
		for (int i = 0; i < deleteBlackSiteList.size(); i++) {
			if (!"".equalsIgnoreCase(deleteBlackSiteList.get(i).GetDefine())) {
				deleteBlackSiteList.get(i).SetAction("DEL");
				changeDatas.add(deleteBlackSiteList.get(i));
			}
		}
		
		return changeDatas;
	}
	
	public String GetBlockSiteType() {
		return blockSiteType;
	}
	
	public void SetBlockSiteType(String blockSiteType) {
		this.blockSiteType = blockSiteType;
	}	

	public ArrayList<PCSiteData> GetAddWhiteSiteList() {
		return addWhiteSiteList;
	}
	
	
	public void SetAddWhiteSiteList(ArrayList<PCSiteData> addWhiteSiteList) {
		this.addWhiteSiteList = addWhiteSiteList;
	}
	

	public ArrayList<PCSiteData> GetDeleteWhiteSiteList() {
		return deleteWhiteSiteList;
	}

	public void SetDeleteWhiteSiteList(ArrayList<PCSiteData> deleteWhiteSiteList) {
		this.deleteWhiteSiteList = deleteWhiteSiteList;
	}

	/**
	 * Works like AddBlackSiteData on the allowed-site lists: it returns false for a URL already
	 * present ignoring case, restores a deleted match with its define, or else makes a new entry
	 * with an empty define.
	 */
	public boolean AddWhiteSiteData(String url, String title) {
		boolean addedWhiteState = true;
		
		for (int i = 0; i < addWhiteSiteList.size(); i++) {
			if (addWhiteSiteList.get(i).getUrl().equalsIgnoreCase(url)) {
				addedWhiteState = false;
			}
		}
		
		if (addedWhiteState) {
			// A site previously marked for deletion is restored instead of added anew
			ArrayList<Integer> deleteList = new ArrayList<Integer>();
			boolean isExist = false;
			for (int i = 0; i < deleteWhiteSiteList.size(); i++) {
				if (deleteWhiteSiteList.get(i).getUrl().equalsIgnoreCase(url)) {
					addWhiteSiteList.add(deleteWhiteSiteList.get(i));
					deleteList.add(i);
					isExist = true;
				}
			}
			
			// Reverse order keeps the stored indices valid while removing.
			for (int i = deleteList.size() - 1; i >= 0; i--) {
				deleteWhiteSiteList.remove(deleteList.get(i).intValue());
			}
			

			if (!isExist) {
				PCSiteData site = new PCSiteData("", url, title);
				addWhiteSiteList.add(site);
			}
		}
		
		return addedWhiteState;
	}
	
	/**
	 * Same rule as the blocked case: calling it twice for one URL leaves one delete-list entry for
	 * it.
	 */
	public void MovetoWhiteDeleteData(PCSiteData site) {
		for (int i = 0; i < addWhiteSiteList.size(); i++) {
			if (site.getUrl().equalsIgnoreCase(addWhiteSiteList.get(i).getUrl())) {
				addWhiteSiteList.remove(i);
				break;
			}
		}
		
		for (int i = 0; i < deleteWhiteSiteList.size(); i++) {
			if (site.getUrl().equalsIgnoreCase(deleteWhiteSiteList.get(i).getUrl())) {
				deleteWhiteSiteList.remove(i);
				break;
			}
		}
		
		deleteWhiteSiteList.add(site);
	}
	
	
	public void MovetoWhiteAllDeleteData() {
		for (int i = 0; i < addWhiteSiteList.size(); i++) {
			PCSiteData site = addWhiteSiteList.get(i);
			deleteWhiteSiteList.add(site);
		}
		
		addWhiteSiteList.clear();
	}
	
	
	/**
	 * Applies the same ADD and DEL selection as the blocked case, and also sets action on the
	 * returned entries.
	 */
	public ArrayList<PCSiteData> GetChangedWhiteSiteDatas() {
		ArrayList<PCSiteData> changeDatas = new ArrayList<PCSiteData>();
		
		for (int i = 0; i < addWhiteSiteList.size(); i++) {
			if ("".equalsIgnoreCase(addWhiteSiteList.get(i).GetDefine())) {
				addWhiteSiteList.get(i).SetAction("ADD");
				changeDatas.add(addWhiteSiteList.get(i));
			}
		}
		
		for (int i = 0; i < deleteWhiteSiteList.size(); i++) {
			if (!"".equalsIgnoreCase(deleteWhiteSiteList.get(i).GetDefine())) {
				deleteWhiteSiteList.get(i).SetAction("DEL");
				changeDatas.add(deleteWhiteSiteList.get(i));
			}
		}	

		
		return changeDatas;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(blockSiteOption);
		dest.writeInt(blockSiteMethod);
		dest.writeString(blockSiteType);
		
		dest.writeTypedList(addBlackSiteList);
		dest.writeTypedList(deleteBlackSiteList);
		
		dest.writeTypedList(addWhiteSiteList);
		dest.writeTypedList(deleteWhiteSiteList);
	}
}

/*
 * Holds one program entry's strings plus two flags, selected and changedSetting, which the program
 * list adapter flips when a row is tapped. It travels between Android components as a Parcelable:
 * writeToParcel writes it and the Parcel constructor rebuilds it through CREATOR.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramData implements Parcelable {
	
	private String define = "";
	private String title = "";
	private String path = "";
	private String original = "";
	private String action = "";
	
	/**
	 * Both flags start false for entries built by the public constructor.
	 */
	private boolean changedSetting = false;
	private boolean selected = false;
	
	public String GetAction() {
		return action;
	}

	public void SetAction(String action) {
		this.action = action;
	}

	public boolean IsChangedSetting() {
		return changedSetting;
	}

	public void SetChangedSetting(boolean changedSetting) {
		this.changedSetting = changedSetting;
	}

	public boolean IsSelected() {
		return selected;
	}

	public void SetSelected(boolean selected) {
		this.selected = selected;
	}

	public ProgramData(String define, String title, String path, String original, String action) {
		SetDefine(define);
		SetTitle(title);
		SetPath(path);
		SetOriginal(original);
		SetAction(action);
	}
	
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
	 * every later value into the wrong field.
	 */
	protected ProgramData(Parcel in) {
		define = in.readString();
		title = in.readString();
		path = in.readString();
		original = in.readString();
		action = in.readString();
		
		// Booleans are carried as single bytes, 1 for true and 0 for false, and any nonzero byte
		// reads back as true.
		changedSetting = in.readByte() != 0;
		selected = in.readByte() != 0;
	}

	public static final Creator<ProgramData> CREATOR = new Creator<ProgramData>() {
		@Override
		public ProgramData createFromParcel(Parcel in) {
			return new ProgramData(in);
		}

		@Override
		public ProgramData[] newArray(int size) {
			return new ProgramData[size];
		}
	};

	public String GetDefine() {
		return define;
	}

	public void SetDefine(String define) {
		this.define = define;
	}

	public String GetTitle() {
		return title;
	}

	public void SetTitle(String title) {
		this.title = title;
	}

	public String GetPath() {
		return path;
	}

	public void SetPath(String path) {
		this.path = path;
	}

	public String GetOriginal() {
		return original;
	}

	public void SetOriginal(String original) {
		this.original = original;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(define);
		dest.writeString(title);
		dest.writeString(path);
		dest.writeString(original);
		dest.writeString(action);
		
		dest.writeByte((byte) (changedSetting ? 1 : 0));
		dest.writeByte((byte) (selected ? 1 : 0));
	}
}

/*
 * Holds one installed app's package name, label, action and system-app text, plus two flags
 * marking whether its block setting was changed and whether it is selected in a list. It can be
 * written to an Android Parcel and rebuilt from one, so both sides must agree on field order.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp;

import android.os.Parcel;
import android.os.Parcelable;

/*
차단어플리케이션 정보를 담아두는 구조체임.

 */

public class AppData implements Parcelable {
    private String packageName = "";
    private String labelName = "";
    private String action = "";
    private String systemApp = "";
    private boolean changedSetting = false;
    private boolean selected = false;

    /**
     * Reads four strings, then two bytes, in exactly the order writeToParcel writes them;
     * reordering either method without the other scrambles the fields.
     */
    protected AppData(Parcel in) {
        packageName = in.readString();
        labelName = in.readString();
        action = in.readString();
        systemApp = in.readString();
        changedSetting = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    /**
     * The arguments put systemApp before action, unlike the field and parcel order. Both flags
     * start false.
     */
    public AppData(String packageName, String labelName, String systemApp, String action) {
        SetPackageName(packageName);
        SetLabelName(labelName);
        SetSystemApp(systemApp);
        SetAction(action);
    }


    public String GetPackageName() {
        return packageName;
    }

    public void SetPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String GetLabelName() {
        return labelName;
    }

    public void SetLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String GetAction() {
        return action;
    }

    public void SetAction(String action){ this.action = action; }

    public String GetSystemApp() {
        return systemApp;
    }

    /**
     * Only the text "true", in any letter case, counts as a system app. A null, empty or other
     * value gives false, because the call is made on the literal.
     */
    public boolean IsSystemApp(){ return "True".equalsIgnoreCase(systemApp); }

    public void SetSystemApp(String systemApp) {
        this.systemApp = systemApp;
    }

    public boolean IsChangedSetting() {
        return changedSetting;
    }

    public void SetChangedSetting(boolean changedSetting) {
        this.changedSetting = changedSetting;
    }

    public boolean IsSelected(){ return selected; }

    public void SetSelected(boolean selected){ this.selected =  selected; }

    public static final Creator<AppData> CREATOR = new Creator<AppData>() {
        @Override
        public AppData createFromParcel(Parcel in) {
            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size) {
            return new AppData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(labelName);
        dest.writeString(action);
        dest.writeString(systemApp);
        // Each boolean becomes one byte, 1 or 0, and the constructor reads any nonzero byte back
        // as true.
        dest.writeByte((byte) (changedSetting ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}

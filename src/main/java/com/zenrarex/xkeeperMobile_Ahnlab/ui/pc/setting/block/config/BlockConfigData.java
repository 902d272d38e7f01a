/*
 * Holds one block configuration, a redirect URL for blocked sites plus an incapacitate type code,
 * and carries it between components as a Parcelable whose fields are written and read in the same
 * order, URL then int.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockConfigData implements Parcelable
{
    private String blockUrl;
    private int incapacitateType;

    /**
     * Rebuilds from a parcel in the order writeToParcel uses; the empty defaults are overwritten
     * at once by the values read.
     */
    protected BlockConfigData(Parcel in)
    {
        blockUrl = "";
        incapacitateType = 0;

        blockUrl = in.readString();
        incapacitateType = in.readInt();
    }

    BlockConfigData(String url, int type)
    {
        blockUrl = "";
        incapacitateType = 0;

        SetBlockURL(url);
        SetIncapacitateType(type);
    }

    public String GetBlockURL()
    {
        return blockUrl;
    }

    public void SetBlockURL(String val)
    {
        blockUrl = val;
    }

    public int GetIncapacitateType()
    {
        return incapacitateType;
    }

    public void SetIncapacitateType(int val)
    {
        incapacitateType = val;
    }

    /**
     * Only type 31 counts as blocking; any other value, including 0, reports false.
     */
    public boolean IsBlockIncapacitate()
    {
        if(incapacitateType == 31)
            return true;

        return false;
    }

    /**
     * The comparison ignores letter case, so a URL differing only in case still counts as the
     * default.
     */
    public boolean IsDefaultBlockURL()
    {
        return "http://defaultblock.example".equalsIgnoreCase(blockUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(blockUrl);
        dest.writeInt(incapacitateType);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<BlockConfigData> CREATOR = new Creator<BlockConfigData>()
    {
        @Override
        public BlockConfigData createFromParcel(Parcel in)
        {
            return new BlockConfigData(in);
        }

        @Override
        public BlockConfigData[] newArray(int size)
        {
            return new BlockConfigData[size];
        }
    };
}

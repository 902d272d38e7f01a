/*
 * Holds one product's video-blocking mode and UCC-blocking switch, and carries them between
 * screens as a Parcelable, with the parcel constructor reading back exactly what writeToParcel
 * writes.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.videoucc;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockVideoUCCData implements Parcelable
{
    private int 	blockVideoType = 0;	            // 1:미차단, 2:삭제, 3:차단 - 동영상 차단 설정
    private String 	blockUCC = "ON";                // ON:UCC 차단 ON, OFF:UCC 차단 OFF

    public BlockVideoUCCData(int videotype, String ucc)
    {
        SetBlockVideoType(videotype);
        SetBlockUCC(ucc);
    }

    protected BlockVideoUCCData(Parcel in)
    {
        // Reads must follow the order writeToParcel uses, the int first and then the string;
        // changing one side without the other shifts the values.
        blockVideoType = in.readInt();
        blockUCC = in.readString();
    }

    public static final Creator<BlockVideoUCCData> CREATOR = new Creator<BlockVideoUCCData>() {
        @Override
        public BlockVideoUCCData createFromParcel(Parcel in) {
            return new BlockVideoUCCData(in);
        }

        @Override
        public BlockVideoUCCData[] newArray(int size) {
            return new BlockVideoUCCData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(blockVideoType);
        dest.writeString(blockUCC);
    }

    public int GetBlockVideoType()
    {
        return blockVideoType;
    }

    public void SetBlockVideoType(int block)
    {
        blockVideoType = block;
    }

    public String GetBlockUCC()
    {
        return blockUCC;
    }

    public void SetBlockUCC(String ucc)
    {
        blockUCC = ucc;
    }

    public boolean IsBlockUCC()
    {
        // Compares case-insensitively with the literal first, so "on" also counts as blocking and
        // a null value gives false instead of throwing.
        return "ON".equalsIgnoreCase(blockUCC);
    }
}

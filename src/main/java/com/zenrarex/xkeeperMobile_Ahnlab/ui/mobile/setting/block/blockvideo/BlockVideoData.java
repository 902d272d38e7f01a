/*
 * Holds two on/off video settings as strings that default to "OFF", and passes them between
 * Android components as a Parcelable. The parcel constructor reads the strings in the same order
 * that writeToParcel writes them. The Is methods treat only a case-insensitive "ON" as enabled.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockVideoData implements Parcelable
{
	private String	blockVideo = "OFF";
	private String	deleteVideo = "OFF";

	/**
	 * Must read in the same order that writeToParcel writes: block first, then delete.
	 */
	protected BlockVideoData( Parcel parcel )
	{
		blockVideo = parcel.readString();
		deleteVideo = parcel.readString();
	}

	public static final Creator<BlockVideoData> CREATOR = new Creator<BlockVideoData>()
	{
		@Override
		public BlockVideoData createFromParcel( Parcel in )
		{
			return new BlockVideoData( in );
		}

		@Override
		public BlockVideoData[] newArray( int size )
		{
			return new BlockVideoData[ size ];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeString( blockVideo );
		dest.writeString( deleteVideo );
	}

	/**
	 * The setters store whatever is passed, so a null argument replaces the "OFF" default.
	 */
	public BlockVideoData( String block, String delete )
	{
		this.SetBlockVideo( block );
		this.SetVideoDelete( delete );
	}

	public String GetBlockVideo()
	{
		return blockVideo;
	}

	public boolean IsBlockVideo()
	{
		// Any other value gives false, including null or "off".
		return "ON".equalsIgnoreCase( blockVideo );
	}

	public void SetBlockVideo( String blockVideo )
	{
		this.blockVideo = blockVideo;
	}

	public String GetVideoDelete()
	{
		return deleteVideo;
	}

	public boolean IsDeleteVideo()
	{
		return "ON".equalsIgnoreCase( deleteVideo );
	}

	public void SetVideoDelete( String deleteVideo )
	{
		this.deleteVideo = deleteVideo;
	}
}

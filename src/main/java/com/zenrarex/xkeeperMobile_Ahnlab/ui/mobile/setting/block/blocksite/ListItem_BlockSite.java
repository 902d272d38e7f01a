/*
 * Site-list adapter for blocked sites whose only change is the delete message code, 305, which the
 * fragment's handler receives with the row's SiteData.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite;

import android.content.Context;
import android.os.Handler;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.SitelistAdapter;

import java.util.ArrayList;

public class ListItem_BlockSite extends SitelistAdapter<SiteData>
{

	ListItem_BlockSite(Context context, ArrayList<SiteData> list, Handler handler)
	{
		super(context, list, handler);
	}

	@Override
	public int getDeleteHandlerMessage()
	{
		return 305;
	}
}

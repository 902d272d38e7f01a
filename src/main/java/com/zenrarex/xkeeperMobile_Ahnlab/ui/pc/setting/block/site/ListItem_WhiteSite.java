/*
 * Shows the allowed-site list through the shared SitelistAdapter. It differs from the blocked-site
 * adapter only in the message number it reports for deletions.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site;

import android.content.Context;
import android.os.Handler;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.adapter.SitelistAdapter;

import java.util.ArrayList;

public class ListItem_WhiteSite extends SitelistAdapter<PCSiteData> {

    /**
     * Package-private, so only code in this package can build it.
     */
    ListItem_WhiteSite(Context context, ArrayList<PCSiteData> infos, Handler mHandler) {
        super(context, infos, mHandler);
    }

    // Handler message sent when an allowed site is deleted
    @Override
    public int getDeleteHandlerMessage() {
        return 313;
    }

}

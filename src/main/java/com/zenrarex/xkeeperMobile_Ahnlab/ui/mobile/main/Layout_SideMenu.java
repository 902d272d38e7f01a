/*
 * Builds the mobile side menu as a LinearLayout that fills its parent, shows a badge count, and
 * hands taps on its menu rows to a listener supplied by the caller. It also keeps a favorite
 * toggle for the screen now shown. Both initViews and onClick work out a screen tag from the
 * fragment in the contents container. For screens outside a fixed list, they use the child
 * container's fragment instead. The tag, the selected product, the user ID and TYPE together key
 * one favorite row, and the button's selected state shows whether that row exists. The activity
 * must already hold a fragment in the contents container when this view is built.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.xk.commonlib.internal.xkException;
import com.zenrarex.xk.commonlib.xkUtil;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.analytics.xkAnalytics;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.FavoriteData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan;
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Layout_SideMenu extends LinearLayout implements View.OnClickListener
{
    /**
     * Passed as the last key part in every favorite lookup and insert in this class, so rows
     * written here are always found under this type.
     */
    public static final String TYPE = "Mobile";
    private          Context  context           = null;
    /**
     * Receives every tap on this menu except the favorite button, which this view handles itself
     * in onClick.
     */
    public interface OnClickSideMenuListener
    {
        void OnClickSideMenu(View v);
    }

    /**
     * May be null, and then taps on ordinary menu rows do nothing.
     */
    private OnClickSideMenuListener listener           = null;
    /**
     * Its selected state tells whether the current screen is stored as a favorite; onClick flips
     * it after each insert or delete.
     */
    private LinearLayout            favoriteAddButton  = null;
    private FragmentActivity activity          = null;
    /**
     * Read only once, in initViews, so changing the count later does not change the badge shown.
     */
    private int           badgeCount = 0;

    /**
     * The layout is inflated with attachToRoot false and then added with addView. The fields are
     * assigned before initViews runs because initViews reads badgeCount, activity and listener
     * through this.
     */
    public Layout_SideMenu(final Context context, final OnClickSideMenuListener listener, FragmentActivity activity, int badgeCount)
    {
        super(context);
        this.context = context;
        LayoutInflater inflater  = LayoutInflater.from(context);
        View           container = inflater.inflate(R.layout.legacy_layout_sidemenu_mobile, this, false);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container);
        this.listener = listener;
        this.activity = activity;
        this.badgeCount = badgeCount;
        initViews(container);
    }


    /**
     * Sets up the badge, makes this view the click handler for the thirteen menu rows, and
     * prepares the favorite button for the current screen tag.
     */
    private void initViews(View container)
    {
        //즐겨찾기 버튼세팅
        favoriteAddButton = container.findViewById(R.id.ll_Favorite_Add);

        TextView badgeView = container.findViewById(R.id.tv_Side_Badge);
        // Only a positive count is shown, for example 3 shows "3". Zero or a negative count hides
        // the badge with GONE, so it takes no space.
        if(badgeCount > 0)
        {
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(String.valueOf(badgeCount));
        }
        else
        {
            badgeView.setVisibility(GONE);
        }

        container.findViewById(R.id.ll_Report_Today).setOnClickListener(this);
        container.findViewById(R.id.ll_Report_Monitor).setOnClickListener(this);
        container.findViewById(R.id.ll_Report_Block).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_Time).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_Block).setOnClickListener(this);
        container.findViewById(R.id.ll_Location).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_UnlimitApp).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_BlockWalking).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_BlockARGame).setOnClickListener(this);
        container.findViewById(R.id.ll_Setting_BlockIAP).setOnClickListener(this);
        container.findViewById(R.id.ll_Favorite).setOnClickListener(this);
        container.findViewById(R.id.ll_News).setOnClickListener(this);
        container.findViewById(R.id.ll_Policy).setOnClickListener(this);

        // Top-level screens in the list below are favorited under their own tag. Any other tag
        // means the real page sits in the child container, so that fragment's tag replaces it. For
        // example, a parent tag outside the list with a child tagged "Report_Monitor_App" gives
        // "Report_Monitor_App".
        String tag = activity.getSupportFragmentManager().findFragmentById(R.id.layout_contents).getTag();
        if(
            !"Favorite"            .equals(tag) &&
            !"Report_Today"        .equals(tag) &&
            !"Setting_UnlimitApp"  .equals(tag) &&
            !"News"                .equals(tag) &&
            !"Policy"              .equals(tag) &&
            !"Main"                .equals(tag)
        )
        {
            Fragment childFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
            // With no child fragment or an empty child tag, the top-level tag is kept.
            if(childFragment == null || "".equalsIgnoreCase(childFragment.getTag()))
            {
                //tag가 그대로 위에서 할당된 값이 들어가게
            }
            else
            {
                tag = childFragment.getTag();
            }
        }
        // On the favorites screen itself, the add text and icon are hidden and no click listener
        // is attached, so the button does nothing there.
        if( "Favorite".equalsIgnoreCase(tag))
        {
            container.findViewById(R.id.tv_Favorite_Add).setVisibility(GONE);
            container.findViewById(R.id.iv_Favorite_Add_Icon).setVisibility(GONE);
        }
        else
        {
            favoriteAddButton.setOnClickListener(this);
            // The button starts selected only if a row already exists for this product, tag, user
            // and type.
            FavoriteData favoriteData = xkDBMan.GetFavoriteData(xkInfo.GetSelectProductData().GetProduct(), tag,xkInfo.GetID(), TYPE);
            if(favoriteData == null)
                favoriteAddButton.setSelected(false);
            else
                favoriteAddButton.setSelected(true);
        }
    }

    /**
     * 기능 : 버튼 선택 이벤트
     *
     * @param v : 클릭된 View 객체
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The favorite button is toggled here, and every other view goes to the listener.
        if(id == R.id.ll_Favorite_Add)
        {

            // This resolves the screen tag like initViews, with Main also kept as-is. The
            // resulting key decides which row is toggled.
            String tag = activity.getSupportFragmentManager().findFragmentById(R.id.layout_contents).getTag();
            if(
                    !"Favorite"            .equals(tag) &&
                    !"Report_Today"        .equals(tag) &&
                    !"Setting_UnlimitApp"  .equals(tag) &&
                    !"News"                .equals(tag) &&
                    !"Policy"              .equals(tag) &&
                    !"Main"                .equals(tag)
            )
            {
                Fragment childFragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_child_contents);
                if(childFragment == null || "".equalsIgnoreCase(childFragment.getTag()))
                {
                   //tag가 그대로 위에서 할당된 값이 들어가게
                }
                else
                {
                    tag = childFragment.getTag();
                }
            }
            // The product is read once and used for both the lookup and any new row, so the two
            // keys match.
            String product = xkInfo.GetSelectProductData().GetProduct();
            FavoriteData favoriteData = xkDBMan.GetFavoriteData(product, tag,xkInfo.GetID(), TYPE);
            // If no row exists, one is added and the button is selected. Otherwise the existing
            // row is deleted by its item ID.
            if(favoriteData == null)
            {
                // Turns the tag into a readable name for the analytics label. An unknown tag puts
                // an empty string into the format.
                String FavoriteLabel = getFavoriteLabel(tag);
                xkAnalytics.SendEvent(R.string.Analytics_Event_Category_Mobile, R.string.Analytics_Event_Action_Button,
                        String.format(context.getString(R.string.Analytics_Event_Label_Mobile_Favorite_Add),FavoriteLabel));

                // The row is built from the same product, tag, ID and type as the lookup, so the
                // next lookup finds it. The ID returned by the insert is then stored on the
                // object.
                favoriteData = new FavoriteData(
                        product,
                        xkInfo.GetSelectProductData().GetSerial(),
                        xkInfo.GetSelectProductData().GetLabel(),
                        tag,xkInfo.GetID(), TYPE);
                favoriteData.SetItemID(xkDBMan.InsertFavoriteData(favoriteData));
                favoriteAddButton.setSelected(true);
                xkUtil.ShowToast(xkMan.GetContext().getString(R.string.Favorite_Add));
            }
            else
            {
                // An xkException from the delete is ignored, and the button is still deselected
                // and the delete toast is still shown.
                try
                {
                    xkDBMan.DeleteFavoriteData(favoriteData.GetItemID());
                } catch (xkException e) { /* Skip */}
                favoriteAddButton.setSelected(false);
                xkUtil.ShowToast(xkMan.GetContext().getString(R.string.Favorite_Delete));
            }
        }
        else
        {
            // With no listener, the tap is ignored.
            if (listener != null)
                this.listener.OnClickSideMenu(v);
        }
    }


    /**
     * 기능 : 부모 메뉴에 따른 즐겨찾기 메모 생성
     *
     * @param tag : 부모태그
     */
    private String getFavoriteLabel(String tag)
    {
        // Comparisons ignore case and the first match wins, so "news" gives the News label. A tag
        // with no entry gives an empty string.
        if("Main".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Main);
        else if("Report_Today".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Today);
        else if("Report_Monitor_Time".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Monitor_Time);
        else if("Report_Monitor_App".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Monitor_App);
        else if("Report_Monitor_Site".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Monitor_Site);
        else if("Report_Monitor_Video".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Monitor_Video);
        else if("Report_Block_App".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Block_App);
        else if("Report_Block_Site".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Block_Site);
        else if("Report_Block_Video".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Block_Video);
        else if("Report_Block_Payment".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Report_Block_Payment);
        else if("Setting_Time_Total".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Time_TotalTime);
        else if("Setting_Time_BlockTimeSchedule".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Time_BlockSchedule);
        else if("Setting_Time_TempAllow".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Time_TempAllow);
        else if("Setting_Block_App".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Block_App);
        else if("Setting_Block_Site".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Block_Site);
        else if("Setting_Block_Video".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_Block_Video);
        else if("Location_Immediate".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Location_Immediate);
        else if("Location_Alarm".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Location_LocationSchedule);
        else if("Location_Request".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Location_Request);
        else if("Setting_UnlimitApp".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Setting_UnlimitApp);
        else if("News".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_News);
        else if("Policy".equalsIgnoreCase(tag))
            return context.getString(R.string.Favorite_Policy);
        else // unknown tag
            return "";
    }
}

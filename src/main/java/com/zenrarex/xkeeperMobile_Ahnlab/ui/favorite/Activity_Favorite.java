/*
 * Shows a list of favorites handed over in the launch extras, hosted in a fragment in the contents
 * container. onCreate reads the list through loadPushData before any fragment is shown, and it
 * shows the empty-data dialog and stops if the extras or the list is missing. The header back
 * button and the system back key follow one rule: if the visible fragment has the tag "Favorite",
 * the activity finishes; otherwise the favorites fragment is put back.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.legacy.LegacyActivity;
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Activity_Favorite extends LegacyActivity {

    //선택된 프래그먼트별 액션바 타이블 지정.
    TextView titleView = null;

    //현재 ui container view 에 설정되어 있는 프래그먼트 인스턴트
    Fragment_Favorite favoriteFragment = null;

    //현재 보여지고 있는 즐겨찾기 목록
    private ArrayList<FavoriteData> favoriteList;

    ///////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.legacy_activity_favorite);

        // The activity is registered under its class name, and onDestroy removes it under the same
        // key, so both calls must use getClass().getName().
        xkMan.AddActivityStack(getClass().getName(), new WeakReference<>(this));

        // If the session check fails, the activity keeps its layout but gets no header or list.
        if(!checkSessionToken())
            return;

        ///////////////////////////////////////////////////////////////////////////////
        //전달된 데이터를 먼저 확인한다.
        Bundle extras = resolveExtras(savedInstanceState);
        if(extras == null) {
            xkMan.ShowEmptyDataDialog(this);
            return;
        }

        //액팁티비 헤더 초기화.
        initHeader();

        ///////////////////////////////////////////////////////////////////////////////
        //즐겨찾기 목록 불러옴.
        loadPushData(extras);

        // favoriteList is only assigned in loadPushData, so a bundle without a "Favorite" list
        // ends here. When the activity is recreated, the fragment manager restores the earlier
        // fragment, which is why a new one is added only on a fresh start.
        if(favoriteList == null) {
            xkMan.ShowEmptyDataDialog(this);
            return;
        }

        ///////////////////////////////////////////////////////////////////////////////
        //즐겨찾기 목록 보여줌.
        if(savedInstanceState == null)
        showFavorites(favoriteList);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        xkMan.RemoveActivityStatck(getClass().getName());
    }

    /**
     * This runs on every return to the foreground, so the loading view is pointed at this activity
     * again, but only after the session check passes.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if(!checkSessionToken())
            return;

        //loading view 설정.
        xkLoading.SetLoadingContext(this);

    }

    void initHeader()
    {
        ((TextView)findViewById(R.id.tv_Title)).setText(R.string.Select_Favorite);
        // This uses the same rule as onBackPressed, so the two must be changed together.
        findViewById(R.id.ibtn_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //현재 프래그먼트가 즐겨찾기 창이면 액티비를 종료, 아니면 즐겨찾기 창을 보여준다.
                String fragmentName = getSupportFragmentManager().findFragmentById(R.id.layout_contents).getTag();

                if("Favorite".equalsIgnoreCase(fragmentName))
                    finish();
                else
                    showFavorites(favoriteList);
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private void showFavorites(ArrayList<FavoriteData> favoriteList)
    {
        // Both back handlers compare against the tag "Favorite", so renaming it here means
        // renaming it there too.
        Fragment_Favorite favorite = Fragment_Favorite.newInstance(favoriteList);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_contents, favorite, "Favorite").commit();
    }

    /////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {

        //현재 프래그먼트가 즐겨찾기 창이면 액티비를 종료, 아니면 즐겨찾기 창을 보여준다.
        String fragmentName = getSupportFragmentManager().findFragmentById(R.id.layout_contents).getTag();

        if("Favorite".equalsIgnoreCase(fragmentName))
            finish();
        else
            showFavorites(favoriteList);
    }

    ///////////////////////////////////////////////////////////////////////////////

    @Override
    protected void loadPushData(Bundle extras)
    {
        // A missing key leaves favoriteList null, which onCreate treats as no data.
        favoriteList = extras.getParcelableArrayList("Favorite");
    }
}

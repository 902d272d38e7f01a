package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.report.livescreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Grid adapter for live screen thumbnails. It shows a colored placeholder until the loader
 * supplies the image, and a remove button in delete mode.
 */
public class GridItem_PC_Report_LiveScreen extends ArrayAdapter<LiveScreenData> {
    private Context context = null;
    private final int[] colorIds = {
            R.color.PC_LiveScreen_Color01, R.color.PC_LiveScreen_Color02,
            R.color.PC_LiveScreen_Color03, R.color.PC_LiveScreen_Color04,
            R.color.PC_LiveScreen_Color05, R.color.PC_LiveScreen_Color06,
            R.color.PC_LiveScreen_Color07, R.color.PC_LiveScreen_Color08
    };
    private Random random = new Random();

    private boolean deleteMode = false;
    private LiveScreenLoader imageLoader;

    private Handler handler;
    public GridItem_PC_Report_LiveScreen(Context context, ArrayList<LiveScreenData> objects, Handler handler, String product, String serial) {
        super(context, 0, objects);

        this.context = context;
        this.handler = handler;

        imageLoader = new LiveScreenLoader(this.context, product, serial);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LiveScreenData data = getItem(position);

        PointerView view;
        if ( convertView == null ) {
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_livescreen, parent, false);

            view = new PointerView(convertView);
            convertView.setTag(view);
        } else {
            view = (PointerView) convertView.getTag();
        }

        view.GetDateView().setText(data.GetDateEntry());
        // The placeholder is set first so a recycled cell does not keep the previous item's
        // thumbnail while the new one loads.
        view.GetLiveScreenView().setImageResource(colorIds[random.nextInt(colorIds.length)]);

        // The loader sets the bitmap at once on a memory-cache hit, or later from the main thread.
        imageLoader.DisplayImage(data.GetImageName(), data.GetURL(), view.GetLiveScreenView());

        if ( deleteMode ) {
            view.GetRemoveView().setVisibility(View.VISIBLE);
            // The listener is set again on every bind so a recycled cell reports its current item,
            // not the one it was built for.
            view.GetRemoveView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = handler.obtainMessage();
                    // Removal is only reported to the owner's handler, as message 1115 with the
                    // item in obj. This adapter removes nothing itself.
                    message.what = 1115;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            });
        } else {
            view.GetRemoveView().setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Rebinds the visible cells so the remove buttons appear or hide at once.
     */
    public void SetDeleteMode(boolean isMode) {
        deleteMode = isMode;
        notifyDataSetChanged();
    }
    public boolean IsDeleteMode() {
        return deleteMode;
    }

    /**
     * Clears cached bitmaps and shuts down the loader's threads.
     */
    public void FinishLoader() {
        if ( imageLoader != null )
            imageLoader.Finish();
    }

    /**
     * Returns the cached bitmap or decodes the saved file, or null if neither exists. It never
     * downloads.
     */
    public Bitmap GetImage(int position) {
        LiveScreenData item = getItem(position);
        return imageLoader.GetImage(item.GetImageName());
    }

    private class PointerView {
        private View rootView = null;

        private TextView dateView;
        private ImageView liveScreenView;
        private ImageButton removeView;

        public PointerView(View rootView) {
            this.rootView = rootView;
        }

        public TextView GetDateView() {
            if ( dateView == null )
                dateView = (TextView) rootView.findViewById(R.id.tv_LiveScreen_Date);
            return dateView;
        }

        public ImageView GetLiveScreenView() {
            if ( liveScreenView == null )
                liveScreenView = (ImageView) rootView.findViewById(R.id.iv_LiveScreen_Thumb);
            return liveScreenView;
        }

        public ImageButton GetRemoveView() {
            if ( removeView == null )
                removeView = (ImageButton) rootView.findViewById(R.id.ibtn_BlockTime_Delete);
            return removeView;
        }
    }
}

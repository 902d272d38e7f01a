/*
 * Adapter for the unlimited-app list. Each row shows an app's label and icon and has a delete
 * button that asks for confirmation. A confirmed deletion flips the entry's changed flag, clears
 * its selection and posts code 402 with the entry to the handler supplied by the fragment, which
 * moves it out of the list and refreshes. Rows are recycled through convertView, with a
 * PointerView holder kept in the row's tag.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.unlimited;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.xk.commonui.dialog.xkDialog;
import com.zenrarex.xkeeperMobile_Ahnlab.R;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

import java.util.ArrayList;

/**
 * 무제한 앱 관리 화면에서 등록된 앱 정보를 List Item으로 관리하는 Adapter
 */
public class ListItem_UnlimitApp extends ArrayAdapter<AppData> {
	private Context context;
	private Handler handler;

	public ListItem_UnlimitApp(Context context, ArrayList<AppData> unlimitAppList, Handler handler) {
		// Resource id 0 is passed because getView inflates its own row layout.
		super(context, 0, unlimitAppList);
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 앱정보 List Item의 개별 View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final AppData appData = getItem(position);
        View rootView;
        PointerView pointerView;
        // A new row gets a holder stored in its tag; a recycled row reuses the holder and its
        // cached views.
        if(convertView == null){
            rootView = LayoutInflater.from(context).inflate(R.layout.listitem_blockman_app, parent, false);
            pointerView = new PointerView(rootView);
            rootView.setTag(pointerView);
        }else{
            rootView = convertView;
            pointerView = (PointerView) rootView.getTag();
        }
        
        // set tv App Label text
        pointerView.GetAppLabelView().setText(appData.GetLabelName());
        // set image App Icon
        xkMan.GetImageLoader().DisplayImage(appData.GetPackageName(), pointerView.GetAppIconView(), true);
        // The listener is set again on every bind, so a recycled row deletes the entry it now
        // shows, not the one it was first built for.
        pointerView.GetDeleteBtnView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				new xkDialog.Builder(context)
				.SetMessage(R.string.Setting_Block_Delete_Message)
				.SetOnClickLeftBtnListener(R.string.Message_Cancel, null)
				.SetOnClickRightBtnListener(R.string.Message_OK, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						
						// The flag is toggled, not set: an entry already flagged changed, such as
						// one added in this session, becomes unflagged, while an untouched one
						// becomes flagged.
						appData.SetChangedSetting(!appData.IsChangedSetting());
						appData.SetSelected(false);
						// The handler's owner receives code 402 with this entry as obj.
						Message message = handler.obtainMessage();
						message.what = 402;
						message.obj = appData;
						handler.sendMessage(message);
						
						dialog.dismiss();
						
					}
				})
				.Show();
			}
		});
        return rootView;
	}

	/**
	 * Performance issue를 개선을 하기 위해서 ListItem의 개별 View를 Wrapper 한 View vo 객체
	 */
	private class PointerView {
		/**
		 * Each child view is looked up on its first access and then cached for the life of the
		 * row.
		 */
		private View rootView = null;
		private ImageView iconView = null;
		private TextView labelView = null;
        private Button deleteButton = null;

		public PointerView(View rootView) {
			this.rootView = rootView;
		}

		/**
		 * App 이미지 아이콘을 표시하는 ImageView Wrapping
		 */
		public ImageView GetAppIconView() {
			if (iconView == null) {
				iconView = (ImageView) this.rootView.findViewById(R.id.iv_AppIcon);
			}
			return iconView;
		}
		/**
		 * App 이름을 표시하는 TextView Wrapping
		 */
		public TextView GetAppLabelView() {
			if (labelView == null) {
				labelView = (TextView) this.rootView.findViewById(R.id.tv_AppLabel);
			}
			return labelView;
		}
        /**
         * App 삭제버튼 Wrapping
         */
        public Button GetDeleteBtnView() {
            if (deleteButton == null) {
                deleteButton = (Button) this.rootView.findViewById(R.id.btn_BlockApp_Delete);
            }
            return deleteButton;
        }

	}
}

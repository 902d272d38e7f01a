/*
 * Handles a payment-return URI. If Activity_Buy is running and a URI is present, the query values
 * go back to Activity_Buy in a "Complete" intent. Otherwise it opens Activity_Intro.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Buy;
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan;

public class Activity_Payment_Browse extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Uri uri = intent.getData();

		if( xkMan.IsExcuteClass( Activity_Buy.class.getName() ) && uri != null ) {
			String tempString = uri.getQuery();
			// The query is split on commas, not '&', and each value is taken after its first '='.
			// For "k=1,i=2,r=3" this gives Key 1, ID 2 and Result 3.
			String[] result = tempString.split(",");

			String strKey = result[0].substring(result[0].indexOf("=")+1);
			String strID = result[1].substring(result[1].indexOf("=")+1);
			String strResult = result[2].substring(result[2].indexOf("=") + 1);

			Intent actvityIntent = new Intent( this, Activity_Buy.class );

			actvityIntent.setType("Complete");
			actvityIntent.putExtra("Key",strKey);
			actvityIntent.putExtra("ID",strID);
			actvityIntent.putExtra("Result",strResult);

			startActivity(actvityIntent);
			finish();

		} else {

			// 결제 액티비티가 실행 중이 아니거나 전달된 데이터가 없을 경우
			// 인트로 엑티비티를 실행시킨다
			Intent actvityIntent = new Intent( this, Activity_Intro.class );
			// CLEAR_TOP closes any activities above an existing intro instance in the task.
			actvityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
			startActivity(actvityIntent);
			finish();
		}
	}
}

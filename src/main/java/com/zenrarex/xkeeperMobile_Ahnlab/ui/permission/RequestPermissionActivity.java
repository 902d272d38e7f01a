/*
 * Shows a screen that asks for the phone-state runtime permission and, once it is held, reveals a
 * start section whose button returns RESULT_OK to the caller and closes the activity. onCreate
 * builds one permission row through loadPermissionItems, loadPhonePermissionInfo and
 * addPermissionUnit, which keeps that row in phonePermissionView. The row's button carries request
 * code 300 as its tag, and onClick hands that code to requestPermissions.
 * onRequestPermissionsResult and onResume both refresh the row button and show or hide the start
 * section from isAllGranted. The activity is the click listener for both the row button and the
 * start button.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

@TargetApi(Build.VERSION_CODES.M)
public class RequestPermissionActivity
        extends Activity
        implements View.OnClickListener {

    /**
     * The phone permission is read by index 0 in updatePermissionButton, addPermissionUnit,
     * onRequestPermissionsResult and isAllGranted, so adding entries means updating those places
     * too.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Set in addPermissionUnit only for request code 300, and dereferenced in
     * updatePermissionButton, so the phone row must be built in onCreate before the first
     * onResume.
     */
    View phonePermissionView;

    LinearLayout contentsLayout;

    LinearLayout startServiceLayout;

    LinearLayout startServiceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_requestpermission);

        contentsLayout = (LinearLayout)findViewById(R.id.LinearLayoutContents);

        // Must run after contentsLayout is found, because addPermissionUnit appends its row to it.
        loadPermissionItems();

        startServiceLayout = (LinearLayout)findViewById(R.id.ll_Start_Service);
        // Hidden until onResume has checked the grant.
        startServiceLayout.setVisibility(View.GONE);

        startServiceButton = (LinearLayout)findViewById(R.id.ll_btn_Service_Start);
        startServiceButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume, so a grant made in system settings while this screen was
        // paused reveals the start section on return.
        if( isAllGranted(this) ) {
            startServiceLayout.setVisibility(View.VISIBLE);
        }
        else {
            startServiceLayout.setVisibility(View.GONE);
        }

        updatePermissionButton();
    }

    /**
     * Matches the phone row's button to the current grant: disabled with the granted text when
     * held, enabled with the grant text otherwise.
     */
    private void updatePermissionButton() {
        int granted = checkSelfPermission(REQUIRED_PERMISSIONS[0]);
        if( PackageManager.PERMISSION_GRANTED == granted ) {
            Button button = (Button) phonePermissionView.findViewById(R.id.ButtonPermissionRequest);
            button.setEnabled(false);
            button.setText(R.string.PermissionGranted);
        }
        else {
            Button button = (Button) phonePermissionView.findViewById(R.id.ButtonPermissionRequest);
            button.setEnabled(true);
            button.setText(R.string.PermissionGrant);
        }
    }

    private void addPermissionUnit(String permissionGroupName,
                                   String title,
                                   String desc,
                                   Drawable icon,
                                   boolean drawTopLine,
                                   int requestCode) {

        // Zero height with weight 1 makes rows split the contents layout's height equally.
        LayoutParams itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.f);
        LayoutInflater inflater = LayoutInflater.from(this);

        String permission = null;
        // Inflated without a parent; the layout params are supplied when the row is added to
        // contentsLayout below.
        View contents = inflater.inflate(R.layout.layout_requestpermission_unit, null);

        LinearLayout linearLayout = (LinearLayout)contents.findViewById(R.id.LinearLayoutTopLine);
        if( drawTopLine )
            linearLayout.setVisibility(LinearLayout.VISIBLE);
        else
            linearLayout.setVisibility(LinearLayout.GONE);

        ImageView imageView = (ImageView)contents.findViewById(R.id.ImageViewPermissionIcon);
        imageView.setImageDrawable(icon);
        // Tints the system icon black whatever its original colour.
        imageView.setColorFilter(Color.BLACK);
        TextView textView = (TextView)contents.findViewById(R.id.TextViewPermissionName);

        SpannableStringBuilder spannableStringBuilder = null;
        // Text between brackets is bolded, end exclusive: for "[Phone] access", '[' is at 0 and
        // ']' at 6, so "[Phone" is bold and the brackets stay in the text. If either bracket is
        // missing, plain text is used.
        int spanStartIndex = permissionGroupName.indexOf("[");
        int spanEndIndex = permissionGroupName.indexOf("]");
        if( spanStartIndex >= 0 && spanEndIndex >= 0 ) {
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(permissionGroupName);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if( spannableStringBuilder != null )
            textView.setText(spannableStringBuilder);
        else
            textView.setText(permissionGroupName);

        Button button = (Button)contents.findViewById(R.id.ButtonPermissionRequest);
        // onClick reads this tag back and casts it to int to choose the request.
        button.setTag(requestCode);
        button.setOnClickListener(this);

        textView = (TextView)contents.findViewById(R.id.TextViewPermissionTitle);
        textView.setText(title);

        textView = (TextView)contents.findViewById(R.id.TextViewPermissionDesc);
        textView.setText(desc);

        // Only code 300 links the row to a permission; any other code leaves permission null, and
        // the button is then always enabled.
        if( requestCode == 300 ) {
            permission = REQUIRED_PERMISSIONS[0];
            phonePermissionView = contents;
        }

        if( permission != null ) {
            if( checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                button.setEnabled(false);
            }
            else {
                button.setEnabled(true);
            }
        }
        else {
            button.setEnabled(true);
        }

        contentsLayout.addView(contents, itemLayoutParams);
    }

    private void loadPhonePermissionInfo() {
        String permission_group_name = getString(R.string.PermissionNamePhoneState);
        String title = getString(R.string.PermissionTitlePhoneState);
        String desc = getString(R.string.PermissionDescPhoneState);

        // Stays null if the lookup throws, and the row then shows no icon.
        Drawable d = null;

        try {
            // The group's icon id belongs to the framework package, so the drawable is loaded from
            // the "android" package's resources.
            PermissionGroupInfo pgi = getPackageManager().getPermissionGroupInfo(Manifest.permission_group.PHONE, 0);
            Resources res = getPackageManager().getResourcesForApplication("android");
            d = res.getDrawable(pgi.icon);
        }
        catch(Exception e) {
            // Nothing
        }

        // Draws the top line and uses code 300, which ties this row to REQUIRED_PERMISSIONS.
        addPermissionUnit(permission_group_name, title, desc, d, true, 300);
    }

    private void loadPermissionItems() {
        loadPhonePermissionInfo();
    }

    @Override
    public void onClick(View view) {
        // Both the row's request button and the start-service layout report here.
        int id = view.getId();
        if( id == R.id.ButtonPermissionRequest ) {
            Object tag = view.getTag();
            int requestCode = (int)tag;
            // Code 300 requests every entry of REQUIRED_PERMISSIONS; the answer arrives in
            // onRequestPermissionsResult.
            if ((requestCode == 300) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                requestPermissions(REQUIRED_PERMISSIONS, requestCode);
            }
        }
        else if( id == R.id.ll_btn_Service_Start ) {
            // RESULT_OK tells the launching activity that the permission step is complete.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Static so callers can check before starting this activity. It returns true without checking
     * below M and on Q or later; only between those levels does the phone-state grant decide.
     */
    public static boolean isAllGranted(Context context) {
        // 만약 입력된 권한이 하나라도 허용받지 못한 경우가 있으면 'false' 반환
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return true;
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            return true;
        }

        if (context.checkSelfPermission(REQUIRED_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (requestCode == 300)) {
            boolean denyGranted = false;
            // Stops at the first denied entry; one denial is enough to show a toast.
            for( int i = 0 ; i < grantResults.length ; i++) {
                int result = grantResults[i];

                if (result == PackageManager.PERMISSION_DENIED) {
                    denyGranted = true;
                    break;
                }
            }

            if( denyGranted == true ) {
                // After a denial, a false rationale flag means the user chose not to be asked
                // again, so a long toast is shown; otherwise a short deny toast is shown. The
                // Korean word passed in is the format argument of the message string.
                boolean if_deny_never_ask_checked = shouldShowRequestPermissionRationale(REQUIRED_PERMISSIONS[0]) == true ? false : true;

                if (if_deny_never_ask_checked == true) {
                    String msg = getString(R.string.PermissionDenyNeverAgain, "전화");
                    Toast.makeText(RequestPermissionActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(RequestPermissionActivity.this, getString(R.string.PermissionDenyToast), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Runs for any request code, so the button and the start section are updated again even
        // when nothing was denied.
        updatePermissionButton();

        if( isAllGranted(this) ) {
            startServiceLayout.setVisibility(View.VISIBLE);
        }
        else {
            startServiceLayout.setVisibility(View.GONE);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

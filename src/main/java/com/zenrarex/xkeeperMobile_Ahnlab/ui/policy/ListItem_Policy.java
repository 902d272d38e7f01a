/*
 * Turns each PolicyData into a list row showing its date, its message and a title built from the
 * platform, label and product. A holder kept in the row's tag caches the child views, so recycled
 * rows skip repeated lookups.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.policy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrarex.xkeeperMobile_Ahnlab.R;

import java.util.ArrayList;

public class ListItem_Policy extends ArrayAdapter<PolicyData> {

    /**
     * Each child view is found on first use and then reused while the row is recycled.
     */
    private class PointerView {
        private View rootView = null;
        private TextView dateView = null;
        private TextView messageView = null;
        private TextView titleView = null;

        public PointerView(View v) {
            rootView = v;
        }

        public TextView GetDateView() {
            if (dateView == null) {
                dateView = (TextView) rootView.findViewById(R.id.tv_Date);
            }

            return dateView;
        }

        public TextView GetMessageView() {
            if (messageView == null) {
                messageView = (TextView) rootView.findViewById(R.id.tv_Message);
            }
            return messageView;
        }

        public TextView GetTitleView() {
            if (titleView == null) {
                titleView = (TextView) rootView.findViewById(R.id.tv_Title);
            }

            return titleView;
        }
    }

    private Context context = null;

    public ListItem_Policy(Context c, ArrayList<PolicyData> objects) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses the
        // base class's default views.
        super(c, 0, objects);
        context = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PolicyData item = getItem(position);

        PointerView pv = null;
        View view = convertView;
        // A new row is inflated and given a holder only when there is no recycled view; otherwise
        // the stored holder is reused.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.listitem_policy, parent, false);
            pv = new PointerView(view);
            view.setTag(pv);
        }
        else {
            pv = (PointerView) view.getTag();
        }

        pv.GetDateView().setText(item.GetDate());
        pv.GetMessageView().setText(item.GetMessage());
        // The platform is matched ignoring case; any other value gives an empty name. For example,
        // platform "pc", label "L" and product "P" give "<PC string> - L(P)", while an unknown
        // platform gives " - L(P)".
        String platformName = "";
        if ("Mobile".equalsIgnoreCase(item.GetPlatform())) {
            platformName = context.getString(R.string.Policy_Platform_Mobile);
        }
        else if ("PC".equalsIgnoreCase(item.GetPlatform())) {
            platformName = context.getString(R.string.Policy_Platform_PC);
        }

        String labelString = String.format("%s - %s(%s)", platformName, item.GetLabel(), item.GetProduct());
        pv.GetTitleView().setText(labelString);

        return view;
    }
}

/*
 * Base fragment that holds shared argument keys and a helper returning the fragment's arguments.
 * It falls back to savedInstanceState only when no arguments were set.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.legacy;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class LegacyFragment extends Fragment {
    /**
     * Keys for entries in a fragment's argument Bundle.
     */
    public static final String EXTRA_PRODUCT    = "LegacyFragment.EXTRA_PRODUCT";
    public static final String EXTRA_SERIAL     = "LegacyFragment.EXTRA_SERIAL";
    public static final String EXTRA_FAVORITE   = "LegacyFragment.EXTRA_FAVORITE";
    public static final String EXTRA_OBJECT     = "LegacyFragment.EXTRA_OBJECT";
    public static final String EXTRA_DASHBOARD  = "LegacyFragment.EXTRA_DASHBOARD";

    protected Bundle resolveArguments(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            return args;
        }
        return savedInstanceState;
    }

}

/*
 * Static helpers that each wrap one platform call: a content-trigger URI for job scheduling,
 * touch-delegate info for accessibility, accepted MIME types on editor info, and saved styleable
 * attribute data on a ViewPager2.
 */
package androidx.tracing;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Has an empty body, so calling it does nothing.
     */
    public static void m() {
    }

    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map regions) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(regions);
    }

    public static void m(EditorInfo info, String[] contentMimeTypes) {
        // Stores the array reference itself, so later changes to the caller's array show through.
        info.contentMimeTypes = contentMimeTypes;
    }

    public static void m(ViewPager2 pager, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr, int defStyleRes) {
        // Forwards all six arguments unchanged and in order to the pager's own method.
        pager.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
    }
}

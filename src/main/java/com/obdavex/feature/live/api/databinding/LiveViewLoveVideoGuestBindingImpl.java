/*
 * Connects the guest love-video layout to its abstract parent binding. A static table assigns
 * sixteen view ids to slots 1 to 16, mapBindings fills a seventeen-slot array with the root at
 * slot 0, and the second constructor casts each slot into the parent's parameter list. The only
 * mutable state is the dirty flags: invalidateAll() sets them and schedules a rebind,
 * executeBindings() clears them, and hasPendingBindings() reads them, each under this object's
 * lock.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public class LiveViewLoveVideoGuestBindingImpl extends LiveViewLoveVideoGuestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids and field names differ, so follow the slot: R.id.bgImg at slot 2 becomes bgImage, and
     * R.id.iv_mute_local_video at slot 3 becomes muteVideoIcon.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 means the binding is dirty until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.videoLayout, 1);
        sViewsWithIds.put(R.id.bgImg, 2);
        sViewsWithIds.put(R.id.iv_mute_local_video, 3);
        sViewsWithIds.put(R.id.breakRuleLocalIv, 4);
        sViewsWithIds.put(R.id.localNoNameAuthIv, 5);
        sViewsWithIds.put(R.id.text_report, 6);
        sViewsWithIds.put(R.id.sendGiftBtn, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.bottomInfoLayout, 9);
        sViewsWithIds.put(R.id.circleAvatar, 10);
        sViewsWithIds.put(R.id.layout_info, 11);
        sViewsWithIds.put(R.id.bottomNickname, 12);
        sViewsWithIds.put(R.id.bottomBaseInfo, 13);
        sViewsWithIds.put(R.id.micImg, 14);
        sViewsWithIds.put(R.id.imgLoadingBg, 15);
        sViewsWithIds.put(R.id.textLoadingView, 16);
    }

    public LiveViewLoveVideoGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the sixteen mapped ids plus the root, one above the highest slot in the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public LiveViewLoveVideoGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // here, while the binding is being built.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[13],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[8],
                (TextView) bindings[12],
                (ImageView) bindings[4],
                (ImageView) bindings[10],
                (ImageView) bindings[15],
                (ImageView) bindings[3],
                (LinearLayout) bindings[11],
                (ImageView) bindings[5],
                (ImageView) bindings[14],
                (ImageView) bindings[7],
                (UiKitLoadingView) bindings[16],
                (StateTextView) bindings[6],
                (LinearLayout) bindings[1]);
        // rootLayout is slot 0, the root itself, so its tag is cleared before setRootTag records
        // this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        // The flag is written inside the lock, but requestRebind() runs after it is released, so
        // scheduling never happens while holding this object's monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. It is read under the lock shared with invalidateAll() and executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions: executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

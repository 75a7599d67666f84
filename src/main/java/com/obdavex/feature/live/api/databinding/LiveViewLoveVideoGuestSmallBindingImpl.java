/*
 * Connects the small guest love-video layout to its abstract parent binding. A static table
 * assigns seventeen view ids to slots 1 to 17, mapBindings fills an eighteen-slot array, and the
 * second constructor casts those slots into the parent's parameter list while keeping slot 0, the
 * root CardView, as mboundView0. The dirty flags are the only mutable state: invalidateAll() sets
 * them and schedules a rebind, executeBindings() clears them, and hasPendingBindings() reads them,
 * each under this object's lock.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public class LiveViewLoveVideoGuestSmallBindingImpl extends LiveViewLoveVideoGuestSmallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are shifted by one against the full-size guest table because audienceView takes slot
     * 1: R.id.videoLayout is 2 here and 1 there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps the binding dirty until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView mboundView0;

    static {
        sViewsWithIds.put(R.id.audienceView, 1);
        sViewsWithIds.put(R.id.videoLayout, 2);
        sViewsWithIds.put(R.id.bgImg, 3);
        sViewsWithIds.put(R.id.tv_mute_local_video, 4);
        sViewsWithIds.put(R.id.breakRuleLocalIv, 5);
        sViewsWithIds.put(R.id.localNoNameAuthIv, 6);
        sViewsWithIds.put(R.id.text_report, 7);
        sViewsWithIds.put(R.id.sendGiftBtn, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.bottomInfoLayout, 10);
        sViewsWithIds.put(R.id.circleAvatar, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
        sViewsWithIds.put(R.id.bottomNickname, 13);
        sViewsWithIds.put(R.id.bottomBaseInfo, 14);
        sViewsWithIds.put(R.id.micImg, 15);
        sViewsWithIds.put(R.id.imgLoadingBg, 16);
        sViewsWithIds.put(R.id.textLoadingView, 17);
    }

    public LiveViewLoveVideoGuestSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 covers the seventeen mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public LiveViewLoveVideoGuestSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: muteVideoText comes from bindings[4] because the table
        // maps R.id.tv_mute_local_video to 4.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[14],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[9],
                (TextView) bindings[13],
                (ImageView) bindings[5],
                (ImageView) bindings[11],
                (ImageView) bindings[16],
                (LinearLayout) bindings[12],
                (ImageView) bindings[6],
                (ImageView) bindings[15],
                (ImageView) bindings[8],
                (UiKitLoadingView) bindings[17],
                (StateTextView) bindings[7],
                (TextView) bindings[4],
                (LinearLayout) bindings[2]);
        this.mboundView0 = (CardView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on that same root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes no variables: any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // Returning false means no field change ever marks this binding dirty; the local field
        // count of 0 means none are observed.
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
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
            // Nonzero from construction, since mDirtyFlags starts at -1, until executeBindings()
            // next runs.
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

/*
 * Binds the live waiting screen's layout: a root ConstraintLayout holding a container, accept and
 * cancel buttons, several text views, a loading view, and two included target-info layouts, one
 * for video and one for audio. The static tables tell mapBindings where each view and include goes
 * in a twelve-slot array, and the constructor passes those slots to the parent class by index.
 * Pending work is a bitmask in mDirtyFlags, always changed under the instance lock. onFieldChange
 * adds bits when an include reports a whole change, invalidateAll resets the mask, and
 * executeBindings clears it and then runs both includes.
 */
package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import feature.auth.entry.binding.BR;

public class LiveWaitingFragmentBindingImpl extends LiveWaitingFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root layout, 1 and 2 are the video and audio includes, and
        // 3 to 11 are the views listed below; the second constructor reads the array back with
        // these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes are children of the view in slot 0, and each layout name is matched by
        // position to its slot and its layout resource, so video goes to slot 1 and audio to slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"live_layout_target_info_video", "live_layout_target_info_audio"},
                new int[]{1, 2}, new int[]{R.layout.live_layout_target_info_video, R.layout.live_layout_target_info_audio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_accept_call, 5);
        sViewsWithIds.put(R.id.tv_cancel_tips, 6);
        sViewsWithIds.put(R.id.tv_accept_call_tips, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_accept_call, 9);
        sViewsWithIds.put(R.id.tv_call_status, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }
    /**
     * Bit 0x1 marks a video include change, 0x2 an audio include change and 0x4 a full
     * invalidation. The field starts with every bit set, and the constructor's call to
     * invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;

    public LiveWaitingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LiveWaitingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field IDs this binding watches: 0 for the video include and
        // 1 for the audio include, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (LiveLayoutTargetInfoAudioBinding) bindings[2]
                , (LiveLayoutTargetInfoVideoBinding) bindings[1]
                , (UiKitLoadingView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                );
        // The root's plain tag is cleared after mapBindings has read it; setRootTag below then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        // Registering each include as contained makes its rebind requests go through this binding
        // rather than scheduling a pass of its own.
        setContainedBinding(audioInfoBinding);
        setContainedBinding(videoInfoBinding);
        setRootTag(root);
        // Queues the first binding pass so both includes bind their initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not combined, so any earlier 0x1 or 0x2 bits are folded
                // into the full invalidation.
                mDirtyFlags = 0x4L;
        }
        videoInfoBinding.invalidateAll();
        audioInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are asked afterwards, outside it,
            // video before audio.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (audioInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoInfo((LiveLayoutTargetInfoVideoBinding) object, fieldId);
            case 1 :
                return onChangeAudioInfo((LiveLayoutTargetInfoAudioBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVideoInfo(LiveLayoutTargetInfoVideoBinding VideoInfo, int fieldId) {
        // Only a whole-object change marks the include dirty. Any other field ID returns false, so
        // that change is not counted as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAudioInfo(LiveLayoutTargetInfoAudioBinding AudioInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives during the pass
            // sets its bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound here: the pass only drives the two includes, video first.
        ViewDataBinding.executeBindingsOn(videoInfoBinding);
        ViewDataBinding.executeBindingsOn(audioInfoBinding);
    }

}

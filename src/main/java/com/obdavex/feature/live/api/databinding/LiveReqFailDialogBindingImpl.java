package com.obdavex.feature.live.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.R;

/**
 * Binds the dialog layout. Slot 0 of the bindings array is the root frame, and slots 1 to 3 come
 * from sViewsWithIds.
 */
public class LiveReqFailDialogBindingImpl extends LiveReqFailDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 (all bits set) means the binding counts as dirty until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here decide which array index each view lands in. The casts in the
        // three-argument constructor depend on this exact numbering.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
    }

    public LiveReqFailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = three id slots plus the root in slot 0. A smaller count would make the casts below
        // index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LiveReqFailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[3],
                (FrameLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Drops the root's tag after mapBindings has read it, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so invalidateAll() never sees a half-built object.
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. It reads under the same lock that invalidateAll() and executeBindings() write under.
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

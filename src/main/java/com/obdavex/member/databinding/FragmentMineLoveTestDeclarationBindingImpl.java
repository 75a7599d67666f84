/*
 * Builds the love-test declaration binding, which has no bound variables. mapBindings fills 7
 * slots: the root at 0 and the six ids of sViewsWithIds at 1 to 6. The three-argument constructor
 * routes them into the superclass fields and binds the bottom include through
 * IncludeLoveTestBottomLayoutBinding.bind. invalidateAll, executeBindings and hasPendingBindings
 * share one dirty flag under the instance lock.
 */
package com.obdavex.member.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public class FragmentMineLoveTestDeclarationBindingImpl extends FragmentMineLoveTestDeclarationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * There is no mboundView0 here, since slot 0 goes to the superclass field rootLayout.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // view id -> index in the mapped bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.include_love_test_bottom, 1);
        sparseIntArray.put(R.id.titlebar, 2);
        sparseIntArray.put(R.id.tv_declaration_title, 3);
        // Index 4 is cast to EditText and becomes declarationContent. The text views at 3 and 5
        // become tvDeclarationTitle and tvContentLength, in that order.
        sparseIntArray.put(R.id.et_declaration_content, 4);
        sparseIntArray.put(R.id.tv_content_length, 5);
        sparseIntArray.put(R.id.mine_loading_ll, 6);
    }

    public FragmentMineLoveTestDeclarationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the slot count: the root plus the six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public FragmentMineLoveTestDeclarationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // If slot 1 is null, includeLoveTestBottom is left null rather than passed to bind.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (EditText) objArr[4], objArr[1] != null ? IncludeLoveTestBottomLayoutBinding.bind((View) objArr[1]) : null, (UiKitLoadingView) objArr[6], (UiKitTitleBar) objArr[2], (TextView) objArr[3], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // rootLayout is already set by the super call, so its tag can be cleared here before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for msg_dialog_accost_switch with no variables or observable fields, so its
 * binding work comes down to tracking a dirty flag.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public class MsgDialogAccostSwitchBindingImpl extends MsgDialogAccostSwitchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so a pending rebind is reported even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;
    static {
        // Maps the two button ids to slots 1 and 2 of the bindings array that mapBindings fills;
        // slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_accost_dialog_switch_off_bt, 1);
        sViewsWithIds.put(R.id.msg_accost_dialog_switch_on_bt, 2);
    }

    public MsgDialogAccostSwitchBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: the root plus the two buttons mapped by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public MsgDialogAccostSwitchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables; the synchronized
                // blocks keep reads and writes of the flag consistent across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, execution only clears the flags, so hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

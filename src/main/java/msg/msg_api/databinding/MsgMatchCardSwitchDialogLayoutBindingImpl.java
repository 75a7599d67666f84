/*
 * Concrete binding for a dialog layout with seven mapped children. It assigns the child ids to
 * slots 1 to 7 and hands those views to the abstract parent in the constructor's parameter order.
 * It keeps a dirty flag for the library's rebind cycle. No variables are stored and no fields
 * observed, so executeBindings only clears the flag.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public class MsgMatchCardSwitchDialogLayoutBindingImpl extends MsgMatchCardSwitchDialogLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * -1 marks every bit dirty until the first pass.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootLayout;

  static {
    includedLayouts = null;
    // Maps view ids to their slot in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_title, 1);
    viewIds.put(R.id.view_close_bg, 2);
    viewIds.put(R.id.iv_close, 3);
    viewIds.put(R.id.tv_close, 4);
    viewIds.put(R.id.view_open_bg, 5);
    viewIds.put(R.id.iv_open, 6);
    viewIds.put(R.id.tv_open, 7);
  }

  public MsgMatchCardSwitchDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 is the root FrameLayout, and slots 1 to 7 follow viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  public MsgMatchCardSwitchDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, ivClose comes
    // from slot 3 (iv_close), tvTitle from slot 1, closeBg from slot 2 and openBg from slot 5.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4],
        (TextView) bindings[7], (TextView) bindings[1], (View) bindings[2], (View) bindings[5]);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        default: 
            return false;
    }
  }
}

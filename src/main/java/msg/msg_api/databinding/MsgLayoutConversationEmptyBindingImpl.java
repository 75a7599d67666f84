/*
 * Concrete binding for the layout holding tv_little_title. It resolves a two-slot view array and
 * passes slot 1 up as tvLittleTitle. It tracks a dirty flag that invalidateAll sets and
 * executeBindings clears. It stores no variables and watches no observable fields.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public class MsgLayoutConversationEmptyBindingImpl extends MsgLayoutConversationEmptyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * -1 sets every bit, so a pending pass is reported until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    includedLayouts = null;
    // Maps view ids to their slot in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_little_title, 1);
  }

  public MsgLayoutConversationEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root LinearLayout and slot 1 is tv_little_title, as viewIds assigns.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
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

  public MsgLayoutConversationEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding on the root after the root's own layout tag is cleared; invalidateAll
    // then schedules the first pass.
    setRootTag(root);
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

/*
 * Concrete binding for msg_ui_conversation. It maps four child ids to array slots, wraps the
 * ViewStub slot in a ViewStubProxy and passes the views to the abstract parent. The proxy is
 * linked back to this binding so that a binding inflated from the stub joins this binding's cycle.
 * After clearing the dirty flag, executeBindings also runs that nested binding's pass once it
 * exists.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import msg.msg_api.R;

public class MsgUiConversationBindingImpl extends MsgUiConversationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * All bits are set until the first pass, so hasPendingBindings starts true.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Maps view ids to their slot in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(R.id.msg_refresh_view, 1);
    viewIds.put(R.id.recyclerView, 2);
    viewIds.put(R.id.loading, 3);
    viewIds.put(R.id.layout_conversation_empty_stub, 4);
  }

  public MsgUiConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the refresh layout, 2 the RecyclerView, 3 the loading view and
    // 4 the ViewStub.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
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
    // Also run the bindings of the stub's layout once it has been inflated
    if (layoutConversationEmptyStub.getBinding() != null) {
      // executeBindingsOn lets this parent run the nested binding's pass directly as part of its
      // own.
      ViewDataBinding.executeBindingsOn(layoutConversationEmptyStub.getBinding());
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

  public MsgUiConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is wrapped in a proxy rather than cast, because the stub is replaced by its layout
    // once it is inflated.
    super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[4]), (UiKitLoadingView) bindings[3],
        (UiKitRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
    // Registers this binding as the container of the stub's future binding, so that binding is
    // tied to this one when the stub inflates.
    layoutConversationEmptyStub.setContainingBinding(this);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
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

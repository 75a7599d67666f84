/*
 * Supplies the concrete binding for the intimacy conversation layout, which has no binding
 * variables or expressions. The first constructor walks the inflated tree once with mapBindings,
 * filling an eight-slot array whose indices come from sViewsWithIds, and the second casts those
 * slots into the parent's fields. Dirty state is a single flag: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it and forwards to the empty-state stub's binding
 * once that stub has been inflated.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MsgUiIntimacyConversationBindingImpl extends MsgUiIntimacyConversationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each ID maps to its slot in the bindings array; slot 0 is the root and mapBindings is given
    // 8, so indices must stay within 1 to 7 unless that count grows.
    sViewsWithIds.put(R.id.layoutTitle, 1);
    sViewsWithIds.put(R.id.ivTitle, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.loading, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.layout_conversation_empty_stub, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 with every bit set; the constructor's invalidateAll then narrows it to the single
   * bit this class uses.
   */
  public long mDirtyFlags = -1L;

  public MsgUiIntimacyConversationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public MsgUiIntimacyConversationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[7])
        , (ConstraintLayout) bindings[1]
        , (UiKitLoadingView) bindings[4]
        , (RecyclerView) bindings[6]
        , (UiKitRefreshLayout) bindings[5]
        , (TextView) bindings[3]
        );
    // Tells the proxy which binding owns it, so the layout it inflates later is tied back to this
    // binding.
    this.layoutConversationEmptyStub.setContainingBinding(this);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tag drops the value the inflater left on the root; setRootTag then stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock because hasPendingBindings and executeBindings read and clear the
        // same flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so the value is discarded while success is reported for
      // any ID.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object boundInstance, int bindingVariableType) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The stub's binding is null until the stub has been inflated, so nested bindings run only
    // after that.
    if (this.layoutConversationEmptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.layoutConversationEmptyStub.getBinding());
    }
  }
}

/*
 * Concrete binding for the tab friends layout, which declares no variables, so binding work is
 * limited to a dirty flag and the empty-state stub. Construction maps the tree once into a
 * five-slot array keyed by sViewsWithIds, casts slots 1 to 4 into the parent's fields and keeps
 * slot 0 as the root. invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * clears the flag and runs the stub's binding once the stub is inflated.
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

public class MsgUiTabFriendsShipBindingImpl extends MsgUiTabFriendsShipBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the bindings array; they must stay below the size 5 given to mapBindings,
    // with 0 reserved for the root.
    sViewsWithIds.put(R.id.msg_refresh_view, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.layout_empty_stub, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout mRootView;

  /**
   * -1 sets all bits until invalidateAll in the constructor replaces it with 0x1, the only bit
   * this class uses.
   */
  public long mDirtyFlags = -1L;

  public MsgUiTabFriendsShipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MsgUiTabFriendsShipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[4])
        , (UiKitLoadingView) bindings[3]
        , (UiKitRefreshLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Registers this binding as the proxy's owner before the stub is inflated.
    this.layoutEmptyStub.setContainingBinding(this);
    this.mRootView = (ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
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
      // The layout has no variables, so the value is discarded while success is still reported for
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
    // getBinding is null until the stub has been inflated, so nothing nested runs before that.
    if (this.layoutEmptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.layoutEmptyStub.getBinding());
    }
  }
}

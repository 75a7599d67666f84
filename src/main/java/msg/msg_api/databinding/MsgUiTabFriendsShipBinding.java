/*
 * Declares the data-binding base type for the msg_ui_tab_friends_ship layout, exposing a
 * ViewStubProxy for an empty-state layout, a loading view, a refresh layout and a RecyclerView.
 * The inflate overloads hand the layout ID to ViewDataBinding.inflateInternal, which inflates the
 * tree and returns the matching concrete binding; the short overload supplies the default
 * component.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import msg.msg_api.R;

public abstract class MsgUiTabFriendsShipBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy layoutEmptyStub;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final UiKitRefreshLayout msgRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are assigned after super so the base class has recorded the root and component first;
   * subclasses pass views already resolved from the tree.
   */
  public MsgUiTabFriendsShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy layoutEmptyStub, UiKitLoadingView loading, UiKitRefreshLayout msgRefreshView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyStub = layoutEmptyStub;
    this.loading = loading;
    this.msgRefreshView = msgRefreshView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MsgUiTabFriendsShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgUiTabFriendsShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, which must then be non-null.
    return (MsgUiTabFriendsShipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_ui_tab_friends_ship, root, attachToRoot, component);
  }
}

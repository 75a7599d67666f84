/*
 * Abstract data-binding base for msg_ui_conversation. It exposes a refresh layout, a RecyclerView,
 * a loading view and a ViewStubProxy for an empty-state layout that is inflated later. inflate
 * passes the layout to the data-binding library, which creates the concrete subclass; the result
 * is cast to this type.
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

public abstract class MsgUiConversationBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy layoutConversationEmptyStub;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final UiKitRefreshLayout refreshView;

  @NonNull
  public final RecyclerView recyclerView;

  public MsgUiConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy layoutConversationEmptyStub, UiKitLoadingView loading,
      UiKitRefreshLayout refreshView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutConversationEmptyStub = layoutConversationEmptyStub;
    this.loading = loading;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MsgUiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgUiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the library's mapper for the matching binding
    // class.
    return (MsgUiConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_ui_conversation, root, attachToRoot, component);
  }
}

/*
 * Declares the data-binding base type for the msg_ui_intimacy_conversation layout, exposing a
 * title image, a ViewStubProxy for a deferred empty-state layout, a loading view, a RecyclerView
 * and a refresh layout. Instances come only from inflate, which hands the layout ID to
 * ViewDataBinding.inflateInternal; the data-binding runtime then returns the concrete subclass,
 * such as MsgUiIntimacyConversationBindingImpl, that fills these fields. The three-argument
 * inflate uses the default binding component, while the four-argument one lets a caller pass its
 * own.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import msg.msg_api.R;

public abstract class MsgUiIntimacyConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ViewStubProxy layoutConversationEmptyStub;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Subclasses pass views already resolved from the inflated tree; fields are assigned only after
   * super has recorded the component and root.
   */
  public MsgUiIntimacyConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitle, ViewStubProxy layoutConversationEmptyStub,
      ConstraintLayout rootLayout, UiKitLoadingView loading, RecyclerView recyclerView,
      UiKitRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.layoutConversationEmptyStub = layoutConversationEmptyStub;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MsgUiIntimacyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil, so callers without a custom
    // component use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgUiIntimacyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding registered for this layout ID,
    // having inflated and bound it in one call.
    return (MsgUiIntimacyConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_ui_intimacy_conversation, root, attachToRoot, component);
  }
}

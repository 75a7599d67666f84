/*
 * Binds the conversation-list layout to typed fields. inflate builds the view tree from its layout
 * resource and hands the root to bind, which finds four child views by id: the empty-state layout,
 * the loading view, the refresh layout and the recycler view. bind stores them with the root in
 * public final fields, so a fragment can reach them with no further lookups.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import msg.msg_api.R;

public final class MsgFragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final UiKitRefreshLayout msgRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the views it is given; unlike bind, it does no lookups or null checks.
   */
  public MsgFragmentConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull UiKitLoadingView loading,
      @NonNull UiKitRefreshLayout msgRefreshView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.loading = loading;
    this.msgRefreshView = msgRefreshView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add is then done explicitly below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentConversationListBinding bind(@NonNull View rootView) {
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block. For example, if
    // layout_empty exists but loading does not, id holds R.id.loading when control reaches the
    // throw.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loading = (UiKitLoadingView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_refresh_view;
      UiKitRefreshLayout msgRefreshView = (UiKitRefreshLayout) rootView.findViewById(id);
      if (msgRefreshView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another class throws
      // ClassCastException here.
      return new MsgFragmentConversationListBinding((ConstraintLayout) rootView, layoutEmpty,
          loading, msgRefreshView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

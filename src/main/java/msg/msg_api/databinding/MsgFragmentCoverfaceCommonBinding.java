/*
 * Binds a common cover-face screen layout: a back image, a loading view, a preloading recycler, a
 * refresh layout, a title bar and a title text. inflate creates the tree from the layout resource
 * without attaching it, adds it to the parent only on request, and then calls bind. bind requires
 * all six ids to resolve under the root before it builds an instance. The instance keeps the root,
 * the back image, the recycler and the refresh layout as public fields.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView;

import msg.msg_api.R;

public final class MsgFragmentCoverfaceCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final UiKitPreLoadRecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshView;

  public MsgFragmentCoverfaceCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitPreLoadRecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentCoverfaceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params from the
    // parent, while addView below performs the attach. That is why a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_fragment_coverface_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentCoverfaceCommonBinding bind(@NonNull View rootView) {
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. If iv_back and
    // loadingView exist but recyclerView is absent, the block ends at the third step and the later
    // refreshView, titleBar and tv_title lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = (UiKitLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast follows the view's actual class, so a plain RecyclerView under this id would
      // throw ClassCastException here instead of reaching the missing-view error.
      UiKitPreLoadRecyclerView recyclerView = (UiKitPreLoadRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      UiKitRefreshLayout refreshView = (UiKitRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // titleBar and tv_title are checked like the others, so a layout lacking either one fails
      // bind even though neither is kept as a field.
      id = R.id.titleBar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MsgFragmentCoverfaceCommonBinding((ConstraintLayout) rootView, ivBack, loadingView,
          recyclerView, refreshView, titleBar, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tabbed conversation screen: a title area containing a tab layout, a friends text view
 * and a ViewPager. inflate creates the tree from its layout resource, attaches it on request and
 * calls bind. bind requires four ids to resolve before it builds an instance. The instance exposes
 * the tab layout, the friends text and the pager as public fields, with the root available through
 * getRoot.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;

import msg.msg_api.R;

public final class MsgFragmentTabConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final ViewPager viewPage;

  public MsgFragmentTabConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTitle, @NonNull UiKitTabLayout tabLayout,
      @NonNull TextView tvFriends, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvFriends = tvFriends;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentTabConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-derived layout params, and the
    // attach is done by addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_fragment_tab_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentTabConversationBinding bind(@NonNull View rootView) {
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // The first lookup that returns null breaks out with id still naming that view. If layoutTitle
    // and tabLayout resolve but tvFriends does not, the exception names tvFriends and viewPage is
    // not searched.
    missingId: {
      // layoutTitle is required here even though no field keeps it, so removing it from the layout
      // makes bind throw.
      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = (UiKitTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = (TextView) rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // The cast expects an androidx ViewPager, so another pager class under this id throws
      // ClassCastException.
      ViewPager viewPage = (ViewPager) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new MsgFragmentTabConversationBinding((ConstraintLayout) rootView, layoutTitle,
          tabLayout, tvFriends, viewPage);
    }
    // getResourceName makes the message show the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

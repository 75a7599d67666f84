/*
 * Checks that a member-info layout holds a fixed set of views, then exposes only the root and
 * msgVideoLiving. bind looks up each id in turn under a ConstraintLayout root and stops at the
 * first missing one with a NullPointerException naming it. Otherwise it passes every view it found
 * to the constructor. Callers reach the other views only through getRoot and their own lookups.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.VideoLivingFloatView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import msg.msg_api.R;

public final class MsgViewMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The last id bind checks, so it is set only when every earlier view was present too.
   */
  @NonNull
  public final VideoLivingFloatView msgVideoLiving;

  public MsgViewMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateConstraintLayout layoutMemberInfo, @NonNull LinearLayout layoutMemberTips,
      @NonNull LinearLayout msgLayoutAvatar, @NonNull LinearLayout msgLayoutFixMoive,
      @NonNull LinearLayout msgLayoutInterest, @NonNull LinearLayout msgLayoutLove,
      @NonNull StateLinearLayout msgLayoutMain, @NonNull ImageView msgMeAvatar,
      @NonNull TextView msgMemberDesc, @NonNull ImageView msgTargetAvatar,
      @NonNull TextView msgTvDeclaration1, @NonNull TextView msgTvDeclaration2,
      @NonNull TextView msgTvDeclaration3, @NonNull VideoLivingFloatView msgVideoLiving) {
    this.rootView = rootView;
    this.msgVideoLiving = msgVideoLiving;
  }

  /**
   * Checks fourteen ids in the order written, each with findViewById, which also matches rootView
   * itself. Each view is cast before its null test, so a view of the wrong class ends in
   * ClassCastException rather than the named-id message.
   */
  @NonNull
  public static MsgViewMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_member_info;
      StateConstraintLayout layoutMemberInfo = (StateConstraintLayout) rootView.findViewById(id);
      if (layoutMemberInfo == null) {
        break missingId;
      }

      id = R.id.layout_member_tips;
      LinearLayout layoutMemberTips = (LinearLayout) rootView.findViewById(id);
      if (layoutMemberTips == null) {
        break missingId;
      }

      id = R.id.msg_layout_avatar;
      LinearLayout msgLayoutAvatar = (LinearLayout) rootView.findViewById(id);
      if (msgLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.msg_layout_fix_moive;
      LinearLayout msgLayoutFixMoive = (LinearLayout) rootView.findViewById(id);
      if (msgLayoutFixMoive == null) {
        break missingId;
      }

      id = R.id.msg_layout_interest;
      LinearLayout msgLayoutInterest = (LinearLayout) rootView.findViewById(id);
      if (msgLayoutInterest == null) {
        break missingId;
      }

      id = R.id.msg_layout_love;
      LinearLayout msgLayoutLove = (LinearLayout) rootView.findViewById(id);
      if (msgLayoutLove == null) {
        break missingId;
      }

      id = R.id.msg_layout_main;
      StateLinearLayout msgLayoutMain = (StateLinearLayout) rootView.findViewById(id);
      if (msgLayoutMain == null) {
        break missingId;
      }

      id = R.id.msg_me_avatar;
      ImageView msgMeAvatar = (ImageView) rootView.findViewById(id);
      if (msgMeAvatar == null) {
        break missingId;
      }

      id = R.id.msg_member_desc;
      TextView msgMemberDesc = (TextView) rootView.findViewById(id);
      if (msgMemberDesc == null) {
        break missingId;
      }

      id = R.id.msg_target_avatar;
      ImageView msgTargetAvatar = (ImageView) rootView.findViewById(id);
      if (msgTargetAvatar == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration1;
      TextView msgTvDeclaration1 = (TextView) rootView.findViewById(id);
      if (msgTvDeclaration1 == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration2;
      TextView msgTvDeclaration2 = (TextView) rootView.findViewById(id);
      if (msgTvDeclaration2 == null) {
        break missingId;
      }

      id = R.id.msg_tv_declaration3;
      TextView msgTvDeclaration3 = (TextView) rootView.findViewById(id);
      if (msgTvDeclaration3 == null) {
        break missingId;
      }

      id = R.id.msg_video_living;
      VideoLivingFloatView msgVideoLiving = (VideoLivingFloatView) rootView.findViewById(id);
      if (msgVideoLiving == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The cast happens only after all fourteen lookups pass,
      // so a missing child is reported before a wrong root type.
      return new MsgViewMemberInfoBinding((ConstraintLayout) rootView, layoutMemberInfo,
          layoutMemberTips, msgLayoutAvatar, msgLayoutFixMoive, msgLayoutInterest, msgLayoutLove,
          msgLayoutMain, msgMeAvatar, msgMemberDesc, msgTargetAvatar, msgTvDeclaration1,
          msgTvDeclaration2, msgTvDeclaration3, msgVideoLiving);
    }
    // Example: with msg_tv_declaration2 absent, id holds R.id.msg_tv_declaration2 at the break and
    // the message ends in <package>:id/msg_tv_declaration2. msg_tv_declaration3 and
    // msg_video_living are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

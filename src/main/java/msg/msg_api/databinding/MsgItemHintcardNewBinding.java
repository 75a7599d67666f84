/*
 * Checks an existing view tree for the hint card item: eight child views, from iv_target through
 * tv_see_homepage, must be present. It then exposes the image view and five text views alongside
 * the LinearLayout root. Only bind is offered, so callers inflate the layout themselves and pass
 * in its root. Lookups run in a fixed order and stop at the first missing view.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemHintcardNewBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageView target;

  @NonNull public final TextView ageLocation;

  @NonNull public final TextView commonPoint;

  @NonNull public final TextView interestTags;

  @NonNull public final TextView questionCard;

  @NonNull public final TextView seeHomepage;

  /**
   * Public, so the holder can be built directly from views already found, without going through
   * bind's presence checks.
   */
  public MsgItemHintcardNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTarget, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAgeLocation,
      @NonNull TextView tvCommonPoint, @NonNull TextView tvInterestTags,
      @NonNull TextView tvQuestionCard, @NonNull TextView tvSeeHomepage) {
    this.root = rootView;
    this.target = ivTarget;
    this.ageLocation = tvAgeLocation;
    this.commonPoint = tvCommonPoint;
    this.interestTags = tvInterestTags;
    this.questionCard = tvQuestionCard;
    this.seeHomepage = tvSeeHomepage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemHintcardNewBinding bind(@NonNull View rootView) {
    // Each step reassigns id before its lookup, so on a miss the throw below reports exactly the
    // absent view. For example, if everything is present except tv_question_card, the first six
    // checks pass and id is R.id.tv_question_card when control falls out of the nested blocks.
    int id = R.id.iv_target;
    ImageView target = rootView.findViewById(id);
    if (target != null) {
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot != null) {
        id = R.id.ll_container;
        LinearLayout llContainer = rootView.findViewById(id);
        if (llContainer != null) {
          id = R.id.tv_age_location;
          TextView ageLocation = rootView.findViewById(id);
          if (ageLocation != null) {
            id = R.id.tv_common_point;
            TextView commonPoint = rootView.findViewById(id);
            if (commonPoint != null) {
              id = R.id.tv_interest_tags;
              TextView interestTags = rootView.findViewById(id);
              if (interestTags != null) {
                id = R.id.tv_question_card;
                TextView questionCard = rootView.findViewById(id);
                if (questionCard != null) {
                  id = R.id.tv_see_homepage;
                  TextView seeHomepage = rootView.findViewById(id);
                  if (seeHomepage != null) {
                    // The root is cast only after all eight lookups succeed, so a root that is not
                    // a LinearLayout raises ClassCastException here rather than the missing-view
                    // error.
                    return new MsgItemHintcardNewBinding((LinearLayout) rootView,
                        target,
                        layoutRoot,
                        llContainer,
                        ageLocation,
                        commonPoint,
                        interestTags,
                        questionCard,
                        seeHomepage);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

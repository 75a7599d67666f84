/*
 * Wraps the voice-edit layout, whose root is a FrameLayout, in typed fields for its three buttons
 * and three divider views. inflate builds the view tree detached, adds it to the parent only if
 * asked, then hands it to bind. bind looks up each required id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The constructor only stores
 * references, so callers read the public fields once bind returns.
 */
package com.obdavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.member.R;

/**
 * Created only through inflate or bind here, after every required view has been found.
 */
public final class MemberFragmentVoiceEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  public MemberFragmentVoiceEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnDel, @NonNull Button cancelBtn, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnDel = btnDel;
    this.cancelBtn = cancelBtn;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFragmentVoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.member_fragment_voice_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFragmentVoiceEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = (Button) rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = (Button) rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.d1;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.d2;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.d3;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      // title_tv is required as well, so bind fails if the layout lacks it.
      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new MemberFragmentVoiceEditBinding((FrameLayout) rootView, btnCheck, btnDel, cancelBtn,
          firstDivider, secondDivider, thirdDivider, titleTv);
    }
    // id holds whichever lookup failed last, so the message names the first missing view rather
    // than a generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

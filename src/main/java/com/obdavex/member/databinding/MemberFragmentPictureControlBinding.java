/*
 * Holds direct references to the picture-control layout's check, delete and cancel buttons and its
 * views d1, d2 and d3, with a FrameLayout as root. inflate always inflates the layout detached and
 * attaches it itself. bind then looks up each required id in turn and either builds the holder or
 * throws, naming the first id it could not find.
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

public final class MemberFragmentPictureControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  public MemberFragmentPictureControlBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheck, @NonNull Button btnDel, @NonNull Button cancelBtn, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnDel = btnDel;
    this.cancelBtn = cancelBtn;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFragmentPictureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent, while attaching is
    // left to addView below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.member_fragment_picture_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFragmentPictureControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // came back null. For example, if btn_del is absent, id holds R.id.btn_del and the message
    // below uses that id's resource name. The lookup order decides which missing view is reported
    // when several are absent.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = rootView.findViewById(id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = rootView.findViewById(id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = rootView.findViewById(id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new MemberFragmentPictureControlBinding((FrameLayout) rootView, btnCheck, btnDel,
          cancelBtn, d1, d2, d3, titleTv);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the exception
    // carries a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

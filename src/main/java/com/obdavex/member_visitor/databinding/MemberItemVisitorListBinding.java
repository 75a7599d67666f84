/*
 * Gives typed access to the eight required views of one visitor row. inflate inflates
 * member_item_visitor_list and passes the root to bind. bind looks the views up in the order of
 * its fields, builds the binding when all are present, and otherwise throws naming the first one
 * missing. viewRealName is found as a plain View and viewSex as a TextView, so the layout may use
 * any view for the first but needs a TextView or subclass for the second.
 */
package com.obdavex.member_visitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavex.member.R;

/**
 * View binding for member_item_visitor_list, one visitor: avatar, name, age, distance, real-name mark, visit time and count, and the accost button.
 */
public final class MemberItemVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAccost;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textVisitorCount;

  @NonNull
  public final TextView textVisitorTime;

  @NonNull
  public final View viewRealName;

  @NonNull
  public final TextView viewSex;

  private MemberItemVisitorListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonAccost, @NonNull ImageView imageView, @NonNull TextView textDistance, @NonNull TextView textNickname, @NonNull TextView textVisitorCount, @NonNull TextView textVisitorTime, @NonNull View viewRealName, @NonNull TextView viewSex) {
    this.rootView = rootView;
    this.buttonAccost = buttonAccost;
    this.imageView = imageView;
    this.textDistance = textDistance;
    this.textNickname = textNickname;
    this.textVisitorCount = textVisitorCount;
    this.textVisitorTime = textVisitorTime;
    this.viewRealName = viewRealName;
    this.viewSex = viewSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemVisitorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets the root be bound the same way
    // in both cases; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.member_item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemVisitorListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, and the first null result breaks out with that id; if
    // text_distance is missing, the later views are not looked up and the message names
    // text_distance.
    missingId: {
      id = R.id.button_accost;
      TextView buttonAccost = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccost == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.text_visitor_count;
      TextView textVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (textVisitorCount == null) {
        break missingId;
      }

      id = R.id.text_visitor_time;
      TextView textVisitorTime = ViewBindings.findChildViewById(rootView, id);
      if (textVisitorTime == null) {
        break missingId;
      }

      id = R.id.view_real_name;
      View viewRealName = ViewBindings.findChildViewById(rootView, id);
      if (viewRealName == null) {
        break missingId;
      }

      id = R.id.view_sex;
      TextView viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, which throws if the
      // layout's root is anything else.
      return new MemberItemVisitorListBinding((ConstraintLayout) rootView, buttonAccost, imageView, textDistance, textNickname, textVisitorCount, textVisitorTime, viewRealName, viewSex);
    }
    // getResourceName turns the numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nickname dialog's views: a ConstraintLayout root, a clear button, a
 * finish text view and a name edit text. inflate creates register_dialog_nickname and passes it to
 * bind, which looks up each id in turn and throws on the first missing view before building the
 * binding.
 */
package com.obdavex.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.feature.login.register.R;

public final class RegisterDialogNicknameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final EditText nameEtv;

  public RegisterDialogNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearBtn, @NonNull TextView finishBtn, @NonNull EditText nameEtv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.finishBtn = finishBtn;
    this.nameEtv = nameEtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDialogNicknameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failing one can be reported below.
    int id;
    // A missing view breaks out of this block with id still holding its lookup; title_tv is
    // checked last, so it is reported only when the other three were found.
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.name_etv;
      EditText nameEtv = rootView.findViewById(id);
      if (nameEtv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root.
      return new RegisterDialogNicknameBinding((ConstraintLayout) rootView, clearBtn, finishBtn,
          nameEtv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RegisterDialogNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root rather than parent; the addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.register_dialog_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

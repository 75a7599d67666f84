/*
 * Binds the auth-center layout to its four inputs through a bitmask of pending changes. Each
 * setter stores its value, sets one bit (avatar 0x1, phone 0x2, female 0x4, id status 0x8),
 * notifies listeners and requests a rebind; invalidateAll sets 0x10 to mark every input.
 * executeBindings then takes and clears the mask under the lock and recomputes only the icons,
 * texts and colors whose inputs changed. It writes those values to six views, so changes from
 * several setters merge into one pass.
 */
package com.daltavia.feature.auth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltavia.feature.auth.R;

import feature.auth.entry.binding.BR;

public class AuthApiFragmentAuthCenterBindingImpl extends AuthApiFragmentAuthCenterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the 21-entry bindings array. Slots 0 to 6 are not
   * keyed here: they hold the root and the six views this class updates.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 7);
    sViewsWithIds.put(R.id.back_btn, 8);
    sViewsWithIds.put(R.id.title_tv, 9);
    sViewsWithIds.put(R.id.start, 10);
    sViewsWithIds.put(R.id.end, 11);
    sViewsWithIds.put(R.id.phone_auth_bg_view, 12);
    sViewsWithIds.put(R.id.phone_auth_title_tv, 13);
    sViewsWithIds.put(R.id.phone_auth_desc_tv, 14);
    sViewsWithIds.put(R.id.avatar_auth_bg_view, 15);
    sViewsWithIds.put(R.id.avatar_auth_title_tv, 16);
    sViewsWithIds.put(R.id.avatar_auth_desc_tv, 17);
    sViewsWithIds.put(R.id.id_auth_bg_view, 18);
    sViewsWithIds.put(R.id.id_auth_title_tv, 19);
    sViewsWithIds.put(R.id.id_auth_desc_tv, 20);
  }
  // dirty bits of the bound variables and of the derived values
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AuthApiFragmentAuthCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 21-slot array with one slot per indexed view, and the second constructor
    // reads it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public AuthApiFragmentAuthCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are positional and follow the base constructor's parameter order, so each
    // index supplies the view that parameter expects. The 0 means there are no observed fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.view.View) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // The bound views have their tags cleared once they are held, and setRootTag then records this
    // binding on the root view.
    this.idIconView.setTag(null);
    this.idDescText.setTag(null);
    this.avatarIconView.setTag(null);
    this.avatarTitleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.phoneIconView.setTag(null);
    this.phoneTitleText.setTag(null);
    setRootTag(root);
    // Starting with every input dirty makes the first pass fill all six views even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the all-inputs bit. Each block in executeBindings tests it together with its own
        // input bits; for example, 0x15 is avatar 0x1 plus female 0x4 plus all 0x10.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1 before invalidateAll replaces
        // it.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setIdStatus(@Nullable Integer IdStatus) {
    this.mIdStatus = IdStatus;
    synchronized(this) {
        // The bit is set under the same lock that executeBindings uses to read and clear the mask,
        // so a change made during a pass lands in the next pass.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isIdAuthed);
    super.requestRebind();
  }
  @Override
  public void setFemale(@Nullable Boolean Female) {
    this.mFemale = Female;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isFemale);
    super.requestRebind();
  }
  @Override
  public void setAvatarAuthed(@Nullable Boolean AvatarAuthed) {
    this.mAvatarAuthed = AvatarAuthed;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.avatarAuthState);
    super.requestRebind();
  }
  @Override
  public void setPhoneAuthed(@Nullable Boolean PhoneAuthed) {
    this.mPhoneAuthed = PhoneAuthed;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isPhoneAuthed);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each variable id is sent to its setter. An unknown id returns false, and a value of the
    // wrong type fails the cast with ClassCastException.
    if (BR.isIdAuthed == variableId) {
      setIdStatus((Integer) variable);
    } else if (BR.isFemale == variableId) {
      setFemale((Boolean) variable);
    } else if (BR.avatarAuthState == variableId) {
      setAvatarAuthed((Boolean) variable);
    } else if (BR.isPhoneAuthed == variableId) {
      setPhoneAuthed((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No input is an observable object, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The mask is copied and then zeroed under the lock, so setters that run during this pass mark
    // the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // The inputs are read once into locals, so the whole pass works from one set of values.
    java.lang.Boolean avatarAuthed = mAvatarAuthed;
    java.lang.Boolean phoneAuthed = mPhoneAuthed;
    java.lang.Boolean female = mFemale;
    java.lang.Integer idStatus = mIdStatus;

    // avatar icon and color
    boolean avatarAuthedValue;
    Drawable avatarDrawable;
    int avatarColor;
    // The avatar icon and color depend only on avatarAuthed (0x11), but the avatar text also
    // depends on female, hence the wider 0x15 test here. safeUnbox turns null into false.
    if ((dirtyFlags & 0x15L) != 0) {
        avatarAuthedValue = ViewDataBinding.safeUnbox(avatarAuthed);
        if ((dirtyFlags & 0x11L) != 0) {
            if (avatarAuthedValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
            }
        }
        // 0x400 marks an authed avatar and 0x200 an unauthed one; 0x200 later selects the gendered
        // prompt text.
        if ((dirtyFlags & 0x15L) != 0) {
            if (avatarAuthedValue) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // True selects the authed icon and color; false or null selects the default icon and
            // the unauthed color.
            avatarDrawable = AppCompatResources.getDrawable(avatarIconView.getContext(), avatarAuthedValue ? R.drawable.auth_ic_avatar_authed : R.drawable.auth_ic_avatar);
            avatarColor = ViewDataBinding.getColorFromResource(avatarTitleText, avatarAuthedValue ? R.color.auth_api_color_authed : R.color.auth_api_color_unauthed);
        }
        else {
            avatarDrawable = null;
            avatarColor = 0;
        }
    }
    else {
        avatarDrawable = null;
        avatarAuthedValue = false;
        avatarColor = 0;
    }

    // phone icon, text and color
    int phoneColor;
    java.lang.String phoneText;
    Drawable phoneDrawable;
    // The phone icon, text and color depend only on phoneAuthed and the all bit, so a single 0x12
    // test guards all three.
    if ((dirtyFlags & 0x12L) != 0) {
        boolean phoneAuthedValue = ViewDataBinding.safeUnbox(phoneAuthed);
        if ((dirtyFlags & 0x12L) != 0) {
            if (phoneAuthedValue) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
            }
        }
        phoneColor = phoneAuthedValue ? ViewDataBinding.getColorFromResource(phoneTitleText, R.color.auth_api_color_authed)
                : ViewDataBinding.getColorFromResource(phoneTitleText, R.color.auth_api_color_unauthed);
        phoneText = phoneTitleText.getResources().getString(phoneAuthedValue ? R.string.auth_api_authed : R.string.auth_api_go_auth);
        phoneDrawable = AppCompatResources.getDrawable(phoneIconView.getContext(), phoneAuthedValue ? R.drawable.auth_ic_phone_authed : R.drawable.auth_ic_phone);
    }
    else {
        phoneDrawable = null;
        phoneText = null;
        phoneColor = 0;
    }

    // id icon and color: status 2 is authed, any positive status counts as started
    int idStatusValue;
    boolean idAuthed;
    Drawable idDrawable;
    int idColor;
    // The id values depend on idStatus (0x8), on female (0x4) for the prompt text, and on the all
    // bit. A null status unboxes to 0, which counts as neither authed nor started.
    if ((dirtyFlags & 0x1cL) != 0) {
        idStatusValue = ViewDataBinding.safeUnbox(idStatus);
        idAuthed = idStatusValue == 2;
        if ((dirtyFlags & 0x18L) != 0) {
            if (idAuthed) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // 0x10000000 marks status 2 and 0x8000000 any other status; only the latter lets the
        // review check below run.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (idAuthed) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            idDrawable = idAuthed ? AppCompatResources.getDrawable(idIconView.getContext(), R.drawable.auth_ic_id_authed)
                    : AppCompatResources.getDrawable(idIconView.getContext(), R.drawable.auth_ic_id);
            // The description takes the authed color for any positive status, so status 1 (under
            // review) already shows it, while 0 or a negative status keeps the unauthed color.
            boolean idStarted = idStatusValue > 0;
            if (idStarted) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            idColor = idStarted ? ViewDataBinding.getColorFromResource(idDescText, R.color.auth_api_color_authed)
                    : ViewDataBinding.getColorFromResource(idDescText, R.color.auth_api_color_unauthed);
        }
        else {
            idDrawable = null;
            idColor = 0;
        }
    }
    else {
        idDrawable = null;
        idColor = 0;
        idStatusValue = 0;
        idAuthed = false;
    }

    // status 1 means the id is under review
    boolean idAuditing;
    // This runs only when status is not 2. 0x100 marks status 1 and 0x80 any other status, and
    // 0x80 selects the gendered prompt for the id text.
    if ((dirtyFlags & 0x8000000L) != 0) {
        idAuditing = idStatusValue == 1;
        if (idAuditing) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }
    else {
        idAuditing = false;
    }

    // avatar text: gendered prompt until authed
    java.lang.String avatarText;
    // Example: with avatarAuthed false and female true, 0x200 is set, so the female prompt is
    // chosen. With avatarAuthed true, 0x400 is set instead and avatarText stays null until the
    // next step.
    if ((dirtyFlags & 0x200L) != 0) {
        boolean femaleValue = ViewDataBinding.safeUnbox(female);
        if ((dirtyFlags & 0x80L) != 0) {
            if (femaleValue) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if (femaleValue) {
                dirtyFlags |= 0x1000000L;
        }
        else {
                dirtyFlags |= 0x800000L;
        }
        avatarText = avatarTitleText.getResources().getString(femaleValue ? R.string.auth_api_go_auth_female : R.string.auth_api_go_auth_male);
    }
    else {
        avatarText = null;
    }
    // An authed avatar replaces the prompt with the authed string.
    if ((dirtyFlags & 0x15L) != 0) {
        if (avatarAuthedValue) {
            avatarText = avatarTitleText.getResources().getString(R.string.auth_api_authed);
        }
    }
    else {
        avatarText = null;
    }

    // id text: authed, under review or gendered prompt
    java.lang.String idText;
    // Only a status other than 1 or 2 reaches this prompt, which is picked by female.
    if ((dirtyFlags & 0x80L) != 0) {
        boolean femaleValue = ViewDataBinding.safeUnbox(female);
        if (femaleValue) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
        idText = idDescText.getResources().getString(femaleValue ? R.string.auth_api_go_auth_with_prise_female : R.string.auth_api_go_auth_with_prise);
    }
    else {
        idText = null;
    }
    // Status 1 replaces the text with the under-review string.
    if ((dirtyFlags & 0x8000000L) != 0) {
        if (idAuditing) {
            idText = idDescText.getResources().getString(R.string.auth_api_auditing);
        }
    }
    else {
        idText = null;
    }
    // Example: status 2 gives the authed string, status 1 gives the review string, and status 0
    // with female true gives the female prompt.
    long idTextDirty = dirtyFlags & 0x1cL;
    java.lang.String idStatusText = idTextDirty != 0
            ? idAuthed ? idDescText.getResources().getString(R.string.auth_api_authed) : idText
            : null;

    // Views are written only for groups whose bits are set. A female-only change (0x4) rewrites
    // both the avatar and id texts but leaves every icon and color as it was.
    if ((dirtyFlags & 0x18L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.idIconView, idDrawable);
        this.idDescText.setTextColor(idColor);
    }
    if (idTextDirty != 0) {
        TextViewBindingAdapter.setText(this.idDescText, idStatusText);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.avatarIconView, avatarDrawable);
        this.avatarTitleText.setTextColor(avatarColor);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.avatarTitleText, avatarText);
    }
    // The phone values are written together because they share the 0x12 condition.
    if ((dirtyFlags & 0x12L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.phoneIconView, phoneDrawable);
        TextViewBindingAdapter.setText(this.phoneTitleText, phoneText);
        this.phoneTitleText.setTextColor(phoneColor);
    }
  }
}

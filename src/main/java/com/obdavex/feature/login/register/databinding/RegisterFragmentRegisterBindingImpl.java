/*
 * Builds the register binding from a DataBindingComponent and the inflated root. mapBindings walks
 * the view tree once and places each view into an array slot taken from sViewsWithIds. The second
 * constructor then casts those slots into the superclass fields. With no variables or expressions,
 * the dirty flag only records whether a rebind was requested.
 */
package com.obdavex.feature.login.register.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.register.R;

public class RegisterFragmentRegisterBindingImpl extends RegisterFragmentRegisterBinding {

  /**
   * No included layouts are mapped, so this stays null.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so these
    // run from 1 to 28.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gradient_bg_iv, 1);
    sViewsWithIds.put(R.id.title_bar_layout, 2);
    sViewsWithIds.put(R.id.back_btn, 3);
    sViewsWithIds.put(R.id.tv_progress_tag1, 4);
    sViewsWithIds.put(R.id.v_tag_line, 5);
    sViewsWithIds.put(R.id.tv_progress_tag2, 6);
    sViewsWithIds.put(R.id.title_tv, 7);
    sViewsWithIds.put(R.id.sub_title_tv, 8);
    sViewsWithIds.put(R.id.gender_hint_tv, 9);
    sViewsWithIds.put(R.id.gender_female_iv, 10);
    sViewsWithIds.put(R.id.iv_checked_female, 11);
    sViewsWithIds.put(R.id.gender_female_hint_tv, 12);
    sViewsWithIds.put(R.id.gender_male_iv, 13);
    sViewsWithIds.put(R.id.iv_checked_male, 14);
    sViewsWithIds.put(R.id.gender_male_hint_tv, 15);
    sViewsWithIds.put(R.id.name_hint_tv, 16);
    sViewsWithIds.put(R.id.name_tv, 17);
    sViewsWithIds.put(R.id.name_arrow_iv, 18);
    sViewsWithIds.put(R.id.separator_1, 19);
    sViewsWithIds.put(R.id.age_hint_tv, 20);
    sViewsWithIds.put(R.id.age_tv, 21);
    sViewsWithIds.put(R.id.age_arrow_iv, 22);
    sViewsWithIds.put(R.id.separator_2, 23);
    sViewsWithIds.put(R.id.invite_code_hint_tv, 24);
    sViewsWithIds.put(R.id.invite_code_tv, 25);
    sViewsWithIds.put(R.id.separator_3, 26);
    sViewsWithIds.put(R.id.submit_btn, 27);
    sViewsWithIds.put(R.id.loading_view, 28);
  }

  /**
   * Starts at -1 and is set to 1 by the constructor's invalidateAll; any nonzero value means a
   * rebind is pending, and it is read and written only under this object's lock.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RegisterFragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 gives one slot for the root plus one for each of the 28 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  public RegisterFragmentRegisterBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Each slot is cast to the matching superclass parameter type; back_btn maps to slot 3, so
    // bindings[3] becomes the ImageButton backBtn.
    super(bindingComponent, root, 0,
      (android.widget.ImageView) bindings[22],
      (android.widget.TextView) bindings[20],
      (android.widget.TextView) bindings[21],
      (android.widget.ImageButton) bindings[3],
      (android.widget.TextView) bindings[12],
      (android.widget.ImageView) bindings[10],
      (android.widget.TextView) bindings[9],
      (android.widget.TextView) bindings[15],
      (android.widget.ImageView) bindings[13],
      (android.widget.ImageView) bindings[1],
      (android.widget.TextView) bindings[24],
      (android.widget.EditText) bindings[25],
      (android.widget.ImageView) bindings[11],
      (android.widget.ImageView) bindings[14],
      (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[28],
      (android.widget.ImageView) bindings[18],
      (android.widget.TextView) bindings[16],
      (android.widget.TextView) bindings[17],
      (android.view.View) bindings[19],
      (android.view.View) bindings[23],
      (android.view.View) bindings[26],
      (android.widget.TextView) bindings[8],
      (android.widget.Button) bindings[27],
      (android.widget.FrameLayout) bindings[2],
      (android.widget.TextView) bindings[7],
      (android.widget.TextView) bindings[4],
      (android.widget.TextView) bindings[6],
      (android.view.View) bindings[5]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root, then setRootTag stores
    // this binding on root so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidate all binding expressions
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The flag is set under the lock before the rebind is scheduled, so hasPendingBindings already
    // reports true.
    requestRebind();
  }

  /**
   * With no expressions to evaluate, running bindings only clears the pending flag.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any variable id and value without storing it and reports success.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  /**
   * Zero local fields were declared, so no observed change ever triggers a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

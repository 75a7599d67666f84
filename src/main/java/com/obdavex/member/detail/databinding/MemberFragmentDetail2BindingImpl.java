/*
 * Concrete binding for the member detail screen. A static table turns the inflated view tree into
 * 44 slots, and the constructor casts those slots into the base class's fields. A dirty-flag word
 * tracks pending work, but the screen binds no expressions, so a rebind only clears the flags and
 * passes execution to the nested say-hello binding. That nested binding is wired in three places
 * that must stay in step: it is a contained binding, it is invalidated with this one, and its
 * changes arrive as local field 0.
 */
package com.obdavex.member.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.detail.R;

import app.config.AppConstants;

public class MemberFragmentDetail2BindingImpl extends MemberFragmentDetail2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the slot count shared with mapBindings below; every slot index used here and in
        // the constructor must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The include sits under the view in slot 1, llTopContainer, and its binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_flow_say_hello"},
            new int[] {4},
            new int[] { R.layout.layout_flow_say_hello});
        // Views found by id go to slots 2 through 43; slot 0 is the root, slot 1 the include's
        // container and slot 4 the include itself.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the roots of included view-binding layouts, which the constructor
        // converts with their bind methods.
        sViewsWithIds.put(R.id.card_info_tags_ll, 2);
        sViewsWithIds.put(R.id.include_cl_bottom_panel2, 3);
        sViewsWithIds.put(R.id.sv_container, 5);
        sViewsWithIds.put(R.id.cl_center_container, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.gift_effect_container, 8);
        sViewsWithIds.put(R.id.v_voice_bg, 9);
        sViewsWithIds.put(R.id.tv_sign_voice_title, 10);
        sViewsWithIds.put(R.id.iv_sign_voice_btn, 11);
        sViewsWithIds.put(R.id.tv_progress_value, 12);
        sViewsWithIds.put(R.id.iv_play_sign_voice, 13);
        sViewsWithIds.put(R.id.svga_play_sign_voice, 14);
        sViewsWithIds.put(R.id.ll_dots, 15);
        sViewsWithIds.put(R.id.iv_guard_frame, 16);
        sViewsWithIds.put(R.id.iv_guard_icon, 17);
        sViewsWithIds.put(R.id.group_guard, 18);
        sViewsWithIds.put(R.id.tv_nickname, 19);
        sViewsWithIds.put(R.id.btn_follow, 20);
        sViewsWithIds.put(R.id.iv_vip, 21);
        sViewsWithIds.put(R.id.tv_gender, 22);
        sViewsWithIds.put(R.id.iv_real_avatar, 23);
        sViewsWithIds.put(R.id.iv_real_name, 24);
        sViewsWithIds.put(R.id.tv_member_id, 25);
        sViewsWithIds.put(R.id.tv_member_ip, 26);
        sViewsWithIds.put(R.id.tv_title_self_introduce_title, 27);
        sViewsWithIds.put(R.id.tv_self_introduce, 28);
        sViewsWithIds.put(R.id.ll_empty_container, 29);
        sViewsWithIds.put(R.id.iv_empty_data, 30);
        sViewsWithIds.put(R.id.tv_empty_data, 31);
        sViewsWithIds.put(R.id.tv_empty_data_tips, 32);
        sViewsWithIds.put(R.id.v_bottom_blank, 33);
        sViewsWithIds.put(R.id.cl_bottom_panel, 34);
        sViewsWithIds.put(R.id.btn_chatup, 35);
        sViewsWithIds.put(R.id.iv_chatup, 36);
        sViewsWithIds.put(R.id.btn_send_msg, 37);
        sViewsWithIds.put(R.id.v_top_blank, 38);
        sViewsWithIds.put(R.id.iv_mask_transparent_bg, 39);
        sViewsWithIds.put(R.id.iv_menu, 40);
        sViewsWithIds.put(R.id.iv_back, 41);
        sViewsWithIds.put(R.id.gift_panel_container, 42);
        sViewsWithIds.put(R.id.loadingLayout, 43);
    }

    /**
     * Bit 0x1 marks a change reported by the say-hello binding and bit 0x2 a full invalidation;
     * the initial -1 is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;

    public MemberFragmentDetail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public MemberFragmentDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one child binding is observed. Slots follow the base
        // constructor's parameter order rather than slot order: btnChatup comes from slot 35,
        // btnFollow from slot 20. An empty slot 2 or 3 gives a null wrapper instead of calling
        // bind.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[37]
            , (bindings[2] != null) ? com.obdavex.member.detail.databinding.MemberCardViewInfoTagsBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (bindings[3] != null) ? com.obdavex.member.detail.databinding.MemberLayoutBottomPanelFemaleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (com.obdavex.member.detail.databinding.LayoutFlowSayHelloBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[43]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.daltavia.core.uikit.view.ColorfulTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[9]
            , (com.luck.picture.lib.widget.PreviewViewPager) bindings[7]
            );
        // Makes this binding the include's container, so a rebind the include requests is routed
        // up to this binding.
        this.setContainedBinding(this.layoutFlowSayHello);
        // The layout tags on these two views were needed only for mapping and are cleared now.
        this.llTopContainer.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x2 and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the include binds even though this layout has no
        // expressions of its own.
        ViewDataBinding.executeBindingsOn(this.layoutFlowSayHello);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so it is dirty too when the requested rebind runs.
        this.layoutFlowSayHello.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the say-hello binding; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFlowSayHello((com.obdavex.member.detail.databinding.LayoutFlowSayHelloBinding) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutFlowSayHello(com.obdavex.member.detail.databinding.LayoutFlowSayHelloBinding LayoutFlowSayHello, int fieldId) {
        // Only a change id equal to AppConstants.DEFAULT_VALUE sets bit 0x1; example: flags at 0x2
        // become 0x3 until the next executeBindings clears them.
        if (fieldId == AppConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the child.
        if (this.layoutFlowSayHello.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

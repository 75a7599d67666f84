/*
 * Binds the report screen's layout to typed fields: a title, a money-amount field and its row, a
 * reason editor, a loading view, two custom scroll views, an image RecyclerView, counters and a
 * submit text. inflate builds the layout unattached, optionally adds it to a parent, then calls
 * bind. bind walks twenty-two child IDs in a fixed order and throws on the first one absent, so a
 * binding exists only when the whole layout is present. getRoot returns the outer RelativeLayout
 * for the host to display.
 */
package com.cydanix.feature.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.report.R;
import com.obdavex.member.view.SwitchButton;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitScrollViewWithRecycleView;
import com.daltavia.core.uikit.view.UiKitSlidEditText;

public final class ReportCenterFragmentBinding implements ViewBinding {

    /**
     * The view passed to bind, kept so getRoot can hand it back to the host.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Declared as TextView, so any TextView subclass placed at R.id.edit_title passes the cast in
     * bind.
     */
    @NonNull
    public final TextView editTitle;

    /**
     * Editable field at R.id.et_money_sum; its getText yields an Editable, so turning the text
     * into a number is left to whatever code reads it.
     */
    @NonNull
    public final EditText etMoneySum;

    /**
     * The layout must place a UiKitSlidEditText or a subclass at R.id.et_reason, since bind casts
     * to that exact type.
     */
    @NonNull
    public final UiKitSlidEditText etReason;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutMoneySum;

    @NonNull
    public final UiKitLoadingView reportCenterLoading;

    @NonNull
    public final TextView reportConnectTv;

    @NonNull
    public final TextView reportPictureType;

    /**
     * This field and rvReportSecond share the type UiKitScrollViewWithRecycleView and differ only
     * by ID, so swapping their arguments would still compile but bind the wrong view.
     */
    @NonNull
    public final UiKitScrollViewWithRecycleView rvReportFirst;

    /**
     * A plain RecyclerView at R.id.rv_report_img; it shows nothing until the caller gives it an
     * adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView rvReportImg;

    @NonNull
    public final UiKitScrollViewWithRecycleView rvReportSecond;

    @NonNull
    public final TextView tvImageCounts;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTextCounts;

    @NonNull
    public final TextView tvTitleSecond;

    /**
     * Arguments are positional and many share the TextView type, so the order in bind's call must
     * match this signature; e.g. the sixth TextView argument becomes tvImageCounts and the seventh
     * tvSubmit.
     */
    public ReportCenterFragmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull EditText editText, @NonNull UiKitSlidEditText uiKitSlidEditText, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull UiKitLoadingView uiKitLoadingView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout3, @NonNull UiKitScrollViewWithRecycleView uiKitScrollViewWithRecycleView, @NonNull RecyclerView recyclerView, @NonNull UiKitScrollViewWithRecycleView uiKitScrollViewWithRecycleView2, @NonNull SwitchButton switchButton, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        this.rootView = relativeLayout;
        this.editTitle = textView;
        this.etMoneySum = editText;
        this.etReason = uiKitSlidEditText;
        this.ivBack = imageView;
        this.layoutMoneySum = linearLayout;
        this.reportCenterLoading = uiKitLoadingView;
        this.reportConnectTv = textView2;
        this.reportPictureType = textView3;
        this.rvReportFirst = uiKitScrollViewWithRecycleView;
        this.rvReportImg = recyclerView;
        this.rvReportSecond = uiKitScrollViewWithRecycleView2;
        this.tvImageCounts = textView6;
        this.tvSubmit = textView7;
        this.tvTextCounts = textView8;
        // Takes the last argument, the view found at R.id.tv_title_second.
        this.tvTitleSecond = textView11;
    }

    @NonNull
    public static ReportCenterFragmentBinding bind(@NonNull View view) {
        // i records the ID of the lookup in progress and is reassigned before each findViewById,
        // so the error after the chain names the ID that failed.
        int i = R.id.edit_title;
        TextView textView = (TextView) view.findViewById(R.id.edit_title);
        if (textView != null) {
            i = R.id.et_money_sum;
            EditText editText = (EditText) view.findViewById(R.id.et_money_sum);
            if (editText != null) {
                i = R.id.et_reason;
                // A view of a different type at R.id.et_reason throws ClassCastException here, not
                // the missing-view error at the end.
                UiKitSlidEditText uiKitSlidEditText = (UiKitSlidEditText) view.findViewById(R.id.et_reason);
                if (uiKitSlidEditText != null) {
                    i = R.id.ivBack;
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivBack);
                    if (imageView != null) {
                        // Layout containers are checked the same way as widgets; an absent
                        // R.id.layout_header stops the chain here even when every later view
                        // exists.
                        i = R.id.layout_header;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_header);
                        if (relativeLayout != null) {
                            i = R.id.ll_money_sum;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_money_sum);
                            if (linearLayout != null) {
                                i = R.id.report_center_loading;
                                UiKitLoadingView uiKitLoadingView = (UiKitLoadingView) view.findViewById(R.id.report_center_loading);
                                if (uiKitLoadingView != null) {
                                    i = R.id.report_connect_tv;
                                    TextView textView2 = (TextView) view.findViewById(R.id.report_connect_tv);
                                    if (textView2 != null) {
                                        i = R.id.report_picture_type;
                                        TextView textView3 = (TextView) view.findViewById(R.id.report_picture_type);
                                        if (textView3 != null) {
                                            i = R.id.report_rl;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.report_rl);
                                            if (relativeLayout2 != null) {
                                                i = R.id.rv_report_first;
                                                // Each lookup is nested inside the previous non-null
                                                // check, so the order of IDs here is also the order
                                                // in which a broken layout is reported.
                                                UiKitScrollViewWithRecycleView uiKitScrollViewWithRecycleView = (UiKitScrollViewWithRecycleView) view.findViewById(R.id.rv_report_first);
                                                if (uiKitScrollViewWithRecycleView != null) {
                                                    i = R.id.rv_report_img;
                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_report_img);
                                                    if (recyclerView != null) {
                                                        i = R.id.rv_report_second;
                                                        UiKitScrollViewWithRecycleView uiKitScrollViewWithRecycleView2 = (UiKitScrollViewWithRecycleView) view.findViewById(R.id.rv_report_second);
                                                        if (uiKitScrollViewWithRecycleView2 != null) {
                                                            i = R.id.sb_set_dialog;
                                                            // The view at R.id.sb_set_dialog must be a
                                                            // SwitchButton or a subclass, or the cast fails.
                                                            SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.sb_set_dialog);
                                                            if (switchButton != null) {
                                                                i = R.id.text_report_desc;
                                                                TextView textView4 = (TextView) view.findViewById(R.id.text_report_desc);
                                                                if (textView4 != null) {
                                                                    i = R.id.tv_complaint_content;
                                                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_complaint_content);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tv_image_counts;
                                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_image_counts);
                                                                        if (textView6 != null) {
                                                                            i = R.id.tv_submit;
                                                                            TextView textView7 = (TextView) view.findViewById(R.id.tv_submit);
                                                                            if (textView7 != null) {
                                                                                i = R.id.tv_text_counts;
                                                                                TextView textView8 = (TextView) view.findViewById(R.id.tv_text_counts);
                                                                                if (textView8 != null) {
                                                                                    // R.id constants follow the layout's id names
                                                                                    // exactly, mixing forms such as tvTitle and
                                                                                    // tv_title_first; renaming an id in the layout
                                                                                    // renames its constant and breaks this lookup at
                                                                                    // compile time.
                                                                                    i = R.id.tvTitle;
                                                                                    TextView textView9 = (TextView) view.findViewById(R.id.tvTitle);
                                                                                    if (textView9 != null) {
                                                                                        i = R.id.tv_title_first;
                                                                                        TextView textView10 = (TextView) view.findViewById(R.id.tv_title_first);
                                                                                        if (textView10 != null) {
                                                                                            i = R.id.tv_title_second;
                                                                                            TextView textView11 = (TextView) view.findViewById(R.id.tv_title_second);
                                                                                            if (textView11 != null) {
                                                                                                // Reached only when all twenty-two lookups are
                                                                                                // non-null; the root must itself be a RelativeLayout
                                                                                                // for the cast to succeed.
                                                                                                return new ReportCenterFragmentBinding((RelativeLayout) view, textView, editText, uiKitSlidEditText, imageView, relativeLayout, linearLayout, uiKitLoadingView, textView2, textView3, relativeLayout2, uiKitScrollViewWithRecycleView, recyclerView, uiKitScrollViewWithRecycleView2, switchButton, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if tv_submit is absent, the first seventeen lookups succeed, i holds
        // R.id.tv_submit, and the message names it in full "package:id/tv_submit" form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ReportCenterFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params for the new root, but attachToRoot is false so
        // attachment is decided by z.
        View inflate = layoutInflater.inflate(R.layout.report_center_fragment, viewGroup, false);
        // When z is true the root is added to viewGroup before bind runs; the binding is built the
        // same way either way.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root instance on every call.
        return this.rootView;
    }
}

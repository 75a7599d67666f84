/*
 * Binds the report-center layout, with a reason editor, a back image, two scrollable lists, an
 * image recycler and counter and submit texts. inflate creates the view tree from its layout
 * resource and passes the root to bind, which requires nineteen child ids to resolve before it
 * builds an instance. Only the root and seven views are kept as public fields: etReason, ivBack,
 * rvReportFirst, rvReportImg, tvImageCounts, tvSubmit and tvTextCounts. Anything else in the
 * layout has to be found by the caller through getRoot.
 */
package msg.msg_api.databinding;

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

import com.quabevex.view.ScrollViewWithRecycleView;
import com.quabevex.view.SlideEditText;

import msg.msg_api.R;

public final class MsgFragmentReportCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlideEditText etReason;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollViewWithRecycleView rvReportFirst;

  @NonNull
  public final RecyclerView rvReportImg;

  @NonNull
  public final TextView tvImageCounts;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCounts;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them still
   * compiles but wires the wrong views. bind passes them in the same order as its lookups, and the
   * two must stay aligned.
   */
  public MsgFragmentReportCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTitle, @NonNull EditText etMoneySum, @NonNull SlideEditText etReason,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout llMoneySum, @NonNull TextView reportConnectTv,
      @NonNull TextView reportPictureType, @NonNull ScrollViewWithRecycleView rvReportFirst,
      @NonNull RecyclerView rvReportImg, @NonNull ScrollViewWithRecycleView rvReportSecond,
      @NonNull TextView textReportDesc, @NonNull TextView tvComplaintContent,
      @NonNull TextView tvImageCounts, @NonNull TextView tvSubmit, @NonNull TextView tvTextCounts,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivBack = ivBack;
    this.rvReportFirst = rvReportFirst;
    this.rvReportImg = rvReportImg;
    this.tvImageCounts = tvImageCounts;
    this.tvSubmit = tvSubmit;
    this.tvTextCounts = tvTextCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root receives layout params from the parent
    // without being added twice; the explicit addView handles the attach, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_fragment_report_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentReportCenterBinding bind(@NonNull View rootView) {
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // The nineteen lookups run top to bottom, and the first null stops the chain with id set to
    // that view's id. For example, if every view through report_picture_type is present but
    // rv_report_first is missing, the error names rv_report_first and the ten later ids are never
    // looked up.
    missingId: {
      id = R.id.edit_title;
      TextView editTitle = (TextView) rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.et_money_sum;
      EditText etMoneySum = (EditText) rootView.findViewById(id);
      if (etMoneySum == null) {
        break missingId;
      }

      id = R.id.et_reason;
      SlideEditText etReason = (SlideEditText) rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // This id is spelled ivBack, not iv_back, and tvTitle below is camelCase as well. The names
      // must match the layout's ids exactly, or the lookup returns null and bind throws.
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ll_money_sum;
      LinearLayout llMoneySum = (LinearLayout) rootView.findViewById(id);
      if (llMoneySum == null) {
        break missingId;
      }

      id = R.id.report_connect_tv;
      TextView reportConnectTv = (TextView) rootView.findViewById(id);
      if (reportConnectTv == null) {
        break missingId;
      }

      id = R.id.report_picture_type;
      TextView reportPictureType = (TextView) rootView.findViewById(id);
      if (reportPictureType == null) {
        break missingId;
      }

      id = R.id.rv_report_first;
      // findViewById is cast to the declared class, so a view with this id of a different type
      // throws ClassCastException at this line rather than the missing-view exception.
      ScrollViewWithRecycleView rvReportFirst = (ScrollViewWithRecycleView) rootView.findViewById(id);
      if (rvReportFirst == null) {
        break missingId;
      }

      id = R.id.rv_report_img;
      RecyclerView rvReportImg = (RecyclerView) rootView.findViewById(id);
      if (rvReportImg == null) {
        break missingId;
      }

      id = R.id.rv_report_second;
      ScrollViewWithRecycleView rvReportSecond = (ScrollViewWithRecycleView) rootView.findViewById(id);
      if (rvReportSecond == null) {
        break missingId;
      }

      id = R.id.text_report_desc;
      TextView textReportDesc = (TextView) rootView.findViewById(id);
      if (textReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = (TextView) rootView.findViewById(id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_image_counts;
      TextView tvImageCounts = (TextView) rootView.findViewById(id);
      if (tvImageCounts == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_counts;
      TextView tvTextCounts = (TextView) rootView.findViewById(id);
      if (tvTextCounts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView tvTitleFirst = (TextView) rootView.findViewById(id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = (TextView) rootView.findViewById(id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all nineteen children were
      // found.
      return new MsgFragmentReportCenterBinding((RelativeLayout) rootView, editTitle, etMoneySum,
          etReason, ivBack, layoutHeader, llMoneySum, reportConnectTv, reportPictureType,
          rvReportFirst, rvReportImg, rvReportSecond, textReportDesc, tvComplaintContent,
          tvImageCounts, tvSubmit, tvTextCounts, tvTitle, tvTitleFirst, tvTitleSecond);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

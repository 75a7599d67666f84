/*
 * Holds typed references to the views of the conversation screen layout so callers can reach them
 * without their own lookups. inflate() builds the view tree from
 * R.layout.msg_fragment_conversation and hands its root to bind(). bind() looks up each required
 * id beneath that root, in a fixed order, and stops at the first one that is absent; if every
 * lookup succeeds, it passes the found views to the constructor. The constructor keeps a subset of
 * those views in public final fields, and getRoot() returns the ConstraintLayout the binding was
 * made from, so every field points into that one tree.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabevex.utils.LayoutHelper;
import com.quabevex.view.AudioRecordButton;
import com.quabevex.view.QuickGiftBtn;
import com.yangp.ypwaveview.YPWaveView;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import msg.msg_api.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot(). All fields are final and set once in the constructor, so a binding never mixes views
 * from two different inflations.
 */
public final class MsgFragmentConversationBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind(), cast to ConstraintLayout. The layout's top
   * element must therefore be a ConstraintLayout, or bind() throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAudioRecord;

  @NonNull
  public final View editTop;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, so one call on this field shows or hides that whole set of views together.
   */
  @NonNull
  public final Group groupEdit;

  /**
   * Another Group. Its referenced views follow its visibility in the same way, independently of
   * groupEdit, unless the two groups reference the same view.
   */
  @NonNull
  public final Group groupExpand;

  @NonNull
  public final AudioRecordButton inputAudioButton;

  @NonNull
  public final UiKitEmojiconGifEditText inputEditText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as plain View rather than ImageView, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivProgressCurrent;

  @NonNull
  public final ImageView ivRiskReportTipClose;

  @NonNull
  public final ImageView ivRiskTipClose;

  @NonNull
  public final ImageView ivSelfFriendShip;

  @NonNull
  public final ImageView ivTargetFriendShip;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout layoutAudio;

  @NonNull
  public final FrameLayout layoutEmoji;

  @NonNull
  public final FrameLayout layoutGift;

  /**
   * Its exact class matters: bind() assigns the found view to a LayoutHelper variable, so a
   * different class under this id fails.
   */
  @NonNull
  public final LayoutHelper layoutHelper;

  @NonNull
  public final View layoutLine;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final LinearLayout layoutPanelEmoji;

  @NonNull
  public final LinearLayout layoutPanelRecord;

  @NonNull
  public final FrameLayout layoutPictures;

  @NonNull
  public final FrameLayout layoutRecord;

  @NonNull
  public final ConstraintLayout layoutRisk;

  @NonNull
  public final ConstraintLayout layoutRiskReport;

  @NonNull
  public final FrameLayout layoutTopics;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ConstraintLayout layoutVideoTask;

  /**
   * A separate RecyclerView from recyclerView below. Each one needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView msgBottomTopicsRv;

  @NonNull
  public final UiKitSVGAImageView msgQuickGiftSvga;

  @NonNull
  public final QuickGiftBtn quickGift;

  /**
   * The RecyclerView found under the camelCase id recyclerView, distinct from msgBottomTopicsRv
   * above.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitSVGAImageView svgFriendShipLevel;

  @NonNull
  public final UiKitSVGAImageView svgSelf;

  @NonNull
  public final UiKitSVGAImageView svgTarget;

  @NonNull
  public final UiKitSVGAImageView svgWave;

  @NonNull
  public final UiKitRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFriendShip;

  @NonNull
  public final TextView tvRiskReportTipContent;

  @NonNull
  public final TextView tvRiskTipContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTaskContent;

  @NonNull
  public final TextView tvVideoTaskTime;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTouchFriendShip;

  /**
   * The last field the constructor sets. Like every field here, it is non-null once a binding
   * exists, because bind() refuses to build one otherwise.
   */
  @NonNull
  public final YPWaveView waveView;

  /**
   * Takes every view bind() found, in the exact order bind() looks them up. Only views with a
   * matching field are kept; arguments such as flowAction, ivAudio, layoutTitle or msgInputLayout
   * are accepted but not stored, so code that needs them must look them up from rootView. Many
   * parameters share a type (ImageView, FrameLayout, ConstraintLayout, LinearLayout), so swapping
   * two of them in a call would still compile and quietly bind the wrong view.
   */
  public MsgFragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAudioRecord, @NonNull View editTop, @NonNull Flow flowAction,
      @NonNull FrameLayout giftEffectContainer, @NonNull FrameLayout giftPanelContainer,
      @NonNull Barrier groupBottom, @NonNull Group groupEdit, @NonNull Group groupExpand,
      @NonNull Barrier groupReport, @NonNull Barrier groupTop,
      @NonNull AudioRecordButton inputAudioButton, @NonNull UiKitEmojiconGifEditText inputEditText,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivGift, @NonNull ImageView ivMore, @NonNull ImageView ivPicture,
      @NonNull View ivProgressCurrent, @NonNull ImageView ivRiskReportTipClose,
      @NonNull ImageView ivRiskTipClose, @NonNull ImageView ivSelfFriendShip,
      @NonNull ImageView ivTargetFriendShip, @NonNull ImageView ivTopics, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoTask, @NonNull FrameLayout layoutAudio,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutEdit,
      @NonNull FrameLayout layoutEmoji, @NonNull LinearLayout layoutExtraArea,
      @NonNull LinearLayout layoutFriendShipExpand, @NonNull FrameLayout layoutGift,
      @NonNull LayoutHelper layoutHelper, @NonNull View layoutLine,
      @NonNull ConstraintLayout layoutList, @NonNull LinearLayout layoutPanelEmoji,
      @NonNull LinearLayout layoutPanelRecord, @NonNull FrameLayout layoutPictures,
      @NonNull FrameLayout layoutRecord, @NonNull ConstraintLayout layoutRisk,
      @NonNull LinearLayout layoutRiskContent, @NonNull ConstraintLayout layoutRiskReport,
      @NonNull LinearLayout layoutRiskReportContent, @NonNull FrameLayout layoutStatusBar,
      @NonNull ConstraintLayout layoutTaskProgressContainer, @NonNull ConstraintLayout layoutTitle,
      @NonNull FrameLayout layoutTopics, @NonNull FrameLayout layoutVideo,
      @NonNull ConstraintLayout layoutVideoTask, @NonNull RecyclerView msgBottomTopicsRv,
      @NonNull ConstraintLayout msgInputLayout, @NonNull UiKitSVGAImageView msgQuickGiftSvga,
      @NonNull QuickGiftBtn quickGift, @NonNull RecyclerView recyclerView,
      @NonNull UiKitSVGAImageView svgFriendShipLevel, @NonNull UiKitSVGAImageView svgSelf,
      @NonNull UiKitSVGAImageView svgTarget, @NonNull UiKitSVGAImageView svgWave,
      @NonNull UiKitRefreshLayout swipeRefreshLayout, @NonNull TextView tvFriendShip,
      @NonNull TextView tvRiskReportTipContent, @NonNull TextView tvRiskTipContent,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull TextView tvVideoTaskContent,
      @NonNull TextView tvVideoTaskTime, @NonNull View viewBg, @NonNull View viewTouchFriendShip,
      @NonNull YPWaveView waveView) {
    // The assignments do no null checks of their own. The @NonNull contract holds because bind()
    // reaches this constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.btnAudioRecord = btnAudioRecord;
    this.editTop = editTop;
    this.groupEdit = groupEdit;
    this.groupExpand = groupExpand;
    this.inputAudioButton = inputAudioButton;
    this.inputEditText = inputEditText;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivProgressCurrent = ivProgressCurrent;
    this.ivRiskReportTipClose = ivRiskReportTipClose;
    this.ivRiskTipClose = ivRiskTipClose;
    this.ivSelfFriendShip = ivSelfFriendShip;
    this.ivTargetFriendShip = ivTargetFriendShip;
    this.ivVideo = ivVideo;
    this.layoutAudio = layoutAudio;
    this.layoutEmoji = layoutEmoji;
    this.layoutGift = layoutGift;
    this.layoutHelper = layoutHelper;
    this.layoutLine = layoutLine;
    this.layoutList = layoutList;
    this.layoutPanelEmoji = layoutPanelEmoji;
    this.layoutPanelRecord = layoutPanelRecord;
    this.layoutPictures = layoutPictures;
    this.layoutRecord = layoutRecord;
    this.layoutRisk = layoutRisk;
    this.layoutRiskReport = layoutRiskReport;
    this.layoutTopics = layoutTopics;
    this.layoutVideo = layoutVideo;
    this.layoutVideoTask = layoutVideoTask;
    this.msgBottomTopicsRv = msgBottomTopicsRv;
    this.msgQuickGiftSvga = msgQuickGiftSvga;
    this.quickGift = quickGift;
    this.recyclerView = recyclerView;
    this.svgFriendShipLevel = svgFriendShipLevel;
    this.svgSelf = svgSelf;
    this.svgTarget = svgTarget;
    this.svgWave = svgWave;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFriendShip = tvFriendShip;
    this.tvRiskReportTipContent = tvRiskReportTipContent;
    this.tvRiskTipContent = tvRiskTipContent;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvVideoTaskContent = tvVideoTaskContent;
    this.tvVideoTaskTime = tvVideoTaskTime;
    this.viewBg = viewBg;
    this.viewTouchFriendShip = viewTouchFriendShip;
    this.waveView = waveView;
  }

  /**
   * Returns the ConstraintLayout given at construction, the same instance on every call, never a
   * new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the conversation layout and binds it in one step. If attachToParent is true, parent
   * must be non-null; with false, parent may be null.
   */
  @NonNull
  public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // that parent for the root element, without attaching the tree. That keeps the root's
    // layout_width and layout_height. With a null parent, those root attributes have no
    // LayoutParams to go into and are ignored.
    View root = inflater.inflate(R.layout.msg_fragment_conversation, parent, false);
    // Attaching by hand after inflation keeps the inflated top view as the value handed to bind();
    // inflating with attachToRoot true would return parent instead. If the flag is true and parent
    // is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before binding, so if bind() then throws, the tree stays
    // attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated and does not inflate anything itself. It works on any
   * root view whose subtree contains every required id and whose own class is ConstraintLayout.
   */
  @NonNull
  public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each findViewById, so after a break
    // it still names the view that was missing.
    int id;
    // A labeled block used as a forward jump: a failed lookup breaks out to the error path after
    // the block, skipping the constructor call. The block ends in a return, so a successful run
    // never reaches the error lines.
    missingId: {
      id = R.id.btn_audio_record;
      // findViewById checks rootView itself and then its descendants depth-first, returning the
      // first match. If the same id appears twice in the tree, the first one found wins. The
      // result goes into a typed local, so a view of an incompatible class under this id throws
      // ClassCastException rather than returning null.
      ImageView btnAudioRecord = rootView.findViewById(id);
      if (btnAudioRecord == null) {
        // The first missing id in this order is the one reported. Later views are not looked up,
        // so the exception names a single absent view even when several are gone.
        break missingId;
      }

      id = R.id.edit_top;
      View editTop = rootView.findViewById(id);
      if (editTop == null) {
        break missingId;
      }

      // Required even though the binding keeps no field for it: removing this element from the
      // layout makes every bind() call throw.
      id = R.id.flow_action;
      Flow flowAction = rootView.findViewById(id);
      if (flowAction == null) {
        break missingId;
      }

      id = R.id.gift_effect_container;
      FrameLayout giftEffectContainer = rootView.findViewById(id);
      if (giftEffectContainer == null) {
        break missingId;
      }

      id = R.id.gift_panel_container;
      FrameLayout giftPanelContainer = rootView.findViewById(id);
      if (giftPanelContainer == null) {
        break missingId;
      }

      // The local is typed as Barrier, so the element with this id must be a Barrier or a subclass
      // of it.
      id = R.id.group_bottom;
      Barrier groupBottom = rootView.findViewById(id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group groupEdit = rootView.findViewById(id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.group_expand;
      Group groupExpand = rootView.findViewById(id);
      if (groupExpand == null) {
        break missingId;
      }

      id = R.id.group_report;
      Barrier groupReport = rootView.findViewById(id);
      if (groupReport == null) {
        break missingId;
      }

      id = R.id.group_top;
      Barrier groupTop = rootView.findViewById(id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.input_audio_button;
      AudioRecordButton inputAudioButton = rootView.findViewById(id);
      if (inputAudioButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      UiKitEmojiconGifEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      // Another view the binding does not keep, looked up only to enforce its presence; the same
      // holds for ivEmoji, ivGift, ivPicture, ivTopics and ivVideoTask below.
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_progress_current;
      View ivProgressCurrent = rootView.findViewById(id);
      if (ivProgressCurrent == null) {
        break missingId;
      }

      id = R.id.iv_risk_report_tip_close;
      ImageView ivRiskReportTipClose = rootView.findViewById(id);
      if (ivRiskReportTipClose == null) {
        break missingId;
      }

      id = R.id.iv_risk_tip_close;
      ImageView ivRiskTipClose = rootView.findViewById(id);
      if (ivRiskTipClose == null) {
        break missingId;
      }

      id = R.id.iv_self_friend_ship;
      ImageView ivSelfFriendShip = rootView.findViewById(id);
      if (ivSelfFriendShip == null) {
        break missingId;
      }

      id = R.id.iv_target_friend_ship;
      ImageView ivTargetFriendShip = rootView.findViewById(id);
      if (ivTargetFriendShip == null) {
        break missingId;
      }

      id = R.id.iv_topics;
      ImageView ivTopics = rootView.findViewById(id);
      if (ivTopics == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_task;
      ImageView ivVideoTask = rootView.findViewById(id);
      if (ivVideoTask == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      FrameLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      // Several containers from here on, such as layoutContent, layoutEdit and layoutExtraArea,
      // are also checked but not stored.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      ConstraintLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      FrameLayout layoutEmoji = rootView.findViewById(id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layout_extra_area;
      LinearLayout layoutExtraArea = rootView.findViewById(id);
      if (layoutExtraArea == null) {
        break missingId;
      }

      id = R.id.layout_friend_ship_expand;
      LinearLayout layoutFriendShipExpand = rootView.findViewById(id);
      if (layoutFriendShipExpand == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      FrameLayout layoutGift = rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      // The element with this id must be a LayoutHelper or a subclass, or the assignment fails.
      id = R.id.layout_helper;
      LayoutHelper layoutHelper = rootView.findViewById(id);
      if (layoutHelper == null) {
        break missingId;
      }

      id = R.id.layout_line;
      View layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_list;
      ConstraintLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_panel_emoji;
      LinearLayout layoutPanelEmoji = rootView.findViewById(id);
      if (layoutPanelEmoji == null) {
        break missingId;
      }

      id = R.id.layout_panel_record;
      LinearLayout layoutPanelRecord = rootView.findViewById(id);
      if (layoutPanelRecord == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      FrameLayout layoutPictures = rootView.findViewById(id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layout_record;
      FrameLayout layoutRecord = rootView.findViewById(id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_risk;
      ConstraintLayout layoutRisk = rootView.findViewById(id);
      if (layoutRisk == null) {
        break missingId;
      }

      id = R.id.layout_risk_content;
      LinearLayout layoutRiskContent = rootView.findViewById(id);
      if (layoutRiskContent == null) {
        break missingId;
      }

      id = R.id.layout_risk_report;
      ConstraintLayout layoutRiskReport = rootView.findViewById(id);
      if (layoutRiskReport == null) {
        break missingId;
      }

      id = R.id.layout_risk_report_content;
      LinearLayout layoutRiskReportContent = rootView.findViewById(id);
      if (layoutRiskReportContent == null) {
        break missingId;
      }

      id = R.id.layout_status_bar;
      FrameLayout layoutStatusBar = rootView.findViewById(id);
      if (layoutStatusBar == null) {
        break missingId;
      }

      id = R.id.layout_task_progress_container;
      ConstraintLayout layoutTaskProgressContainer = rootView.findViewById(id);
      if (layoutTaskProgressContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_topics;
      FrameLayout layoutTopics = rootView.findViewById(id);
      if (layoutTopics == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_video_task;
      ConstraintLayout layoutVideoTask = rootView.findViewById(id);
      if (layoutVideoTask == null) {
        break missingId;
      }

      id = R.id.msg_bottom_topics_rv;
      RecyclerView msgBottomTopicsRv = rootView.findViewById(id);
      if (msgBottomTopicsRv == null) {
        break missingId;
      }

      // msgInputLayout is checked for presence only, like the other unstored views. Deleting it
      // from the layout still breaks binding.
      id = R.id.msg_input_layout;
      ConstraintLayout msgInputLayout = rootView.findViewById(id);
      if (msgInputLayout == null) {
        break missingId;
      }

      id = R.id.msg_quick_gift_svga;
      UiKitSVGAImageView msgQuickGiftSvga = rootView.findViewById(id);
      if (msgQuickGiftSvga == null) {
        break missingId;
      }

      id = R.id.quick_gift;
      QuickGiftBtn quickGift = rootView.findViewById(id);
      if (quickGift == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike most ids here, so the layout must declare it
      // exactly as recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svg_friend_ship_level;
      UiKitSVGAImageView svgFriendShipLevel = rootView.findViewById(id);
      if (svgFriendShipLevel == null) {
        break missingId;
      }

      id = R.id.svg_self;
      UiKitSVGAImageView svgSelf = rootView.findViewById(id);
      if (svgSelf == null) {
        break missingId;
      }

      id = R.id.svg_target;
      UiKitSVGAImageView svgTarget = rootView.findViewById(id);
      if (svgTarget == null) {
        break missingId;
      }

      id = R.id.svg_wave;
      UiKitSVGAImageView svgWave = rootView.findViewById(id);
      if (svgWave == null) {
        break missingId;
      }

      // Also a camelCase id. The element must be a UiKitRefreshLayout or a subclass.
      id = R.id.swipeRefreshLayout;
      UiKitRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friend_ship;
      TextView tvFriendShip = rootView.findViewById(id);
      if (tvFriendShip == null) {
        break missingId;
      }

      id = R.id.tv_risk_report_tip_content;
      TextView tvRiskReportTipContent = rootView.findViewById(id);
      if (tvRiskReportTipContent == null) {
        break missingId;
      }

      id = R.id.tv_risk_tip_content;
      TextView tvRiskTipContent = rootView.findViewById(id);
      if (tvRiskTipContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_task_content;
      TextView tvVideoTaskContent = rootView.findViewById(id);
      if (tvVideoTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_video_task_time;
      TextView tvVideoTaskTime = rootView.findViewById(id);
      if (tvVideoTaskTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_touch_friend_ship;
      View viewTouchFriendShip = rootView.findViewById(id);
      if (viewTouchFriendShip == null) {
        break missingId;
      }

      // The final lookup. Passing this check means every required id in the list resolved to a
      // view of a compatible class.
      id = R.id.wave_view;
      YPWaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all child lookups have passed, so a root
      // that is not a ConstraintLayout throws ClassCastException at this point. The arguments
      // follow the constructor's parameter order one for one.
      return new MsgFragmentConversationBinding((ConstraintLayout) rootView, btnAudioRecord,
          editTop, flowAction, giftEffectContainer, giftPanelContainer, groupBottom, groupEdit,
          groupExpand, groupReport, groupTop, inputAudioButton, inputEditText, ivAudio, ivBack,
          ivEmoji, ivGift, ivMore, ivPicture, ivProgressCurrent, ivRiskReportTipClose, ivRiskTipClose,
          ivSelfFriendShip, ivTargetFriendShip, ivTopics, ivVideo, ivVideoTask, layoutAudio,
          layoutContent, layoutEdit, layoutEmoji, layoutExtraArea, layoutFriendShipExpand, layoutGift,
          layoutHelper, layoutLine, layoutList, layoutPanelEmoji, layoutPanelRecord, layoutPictures,
          layoutRecord, layoutRisk, layoutRiskContent, layoutRiskReport, layoutRiskReportContent,
          layoutStatusBar, layoutTaskProgressContainer, layoutTitle, layoutTopics, layoutVideo,
          layoutVideoTask, msgBottomTopicsRv, msgInputLayout, msgQuickGiftSvga, quickGift,
          recyclerView, svgFriendShipLevel, svgSelf, svgTarget, svgWave, swipeRefreshLayout,
          tvFriendShip, tvRiskReportTipContent, tvRiskTipContent, tvSend, tvTitle,
          tvVideoTaskContent, tvVideoTaskTime, viewBg, viewTouchFriendShip, waveView);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the numeric id into its full package:type/entry name, so the message shows the layout id. It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the element with id tv_send were deleted from the layout, every lookup up to
    // tv_send would succeed, the break would leave id set to R.id.tv_send, and each bind() would
    // throw with a message ending in id/tv_send.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

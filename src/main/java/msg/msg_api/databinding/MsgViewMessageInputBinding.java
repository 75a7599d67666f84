/*
 * Gathers the message input bar's views into fields after checking that each exists: the text
 * field, record button, send text, option icons and their containers. bind walks a fixed list of
 * ids under a ConstraintLayout root and reuses the root itself as layoutRoot. At the first absent
 * id it throws a NullPointerException naming it; otherwise it hands every view to the constructor.
 * rootView and layoutRoot end up as the same view, so getRoot and layoutRoot return one object.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabevex.view.AudioRecordButton;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;

import msg.msg_api.R;

public final class MsgViewMessageInputBinding implements ViewBinding {
  /**
   * Same object as layoutRoot. It is private, so outside code reaches it through getRoot or
   * layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycle;

  @NonNull
  public final ImageView btnAudioRecord;

  @NonNull
  public final RelativeLayout extendBottomLayout;

  @NonNull
  public final AudioRecordButton inputAudioButton;

  @NonNull
  public final UiKitEmojiconGifEditText inputEditText;

  @NonNull
  public final LinearLayout inputOptionsArea;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTopics;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutEmoji;

  @NonNull
  public final FrameLayout layoutPictures;

  /**
   * Not a separate child: bind fills it with the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvSend;

  /**
   * Plain View looked up without a cast, so a widget of any type with this id is accepted.
   */
  @NonNull
  public final View viewBg;

  /**
   * Argument order must match bind's call exactly. Runs of same-typed parameters, such as the six
   * ImageViews from ivAudio to ivVideo and the five FrameLayouts spread among the layout
   * parameters, mean a swap would compile and silently cross fields.
   */
  public MsgViewMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecycle, @NonNull ImageView btnAudioRecord,
      @NonNull RelativeLayout extendBottomLayout, @NonNull Flow flowAction,
      @NonNull AudioRecordButton inputAudioButton,
      @NonNull UiKitEmojiconGifEditText inputEditText, @NonNull LinearLayout inputOptionsArea,
      @NonNull ImageView ivAudio, @NonNull ImageView ivEmoji, @NonNull ImageView ivGift,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTopics, @NonNull ImageView ivVideo,
      @NonNull FrameLayout layoutAudio, @NonNull LinearLayout layoutEmoji,
      @NonNull FrameLayout layoutGift, @NonNull FrameLayout layoutPictures,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout layoutTopics,
      @NonNull FrameLayout layoutVideo, @NonNull ConstraintLayout msgInputLayout,
      @NonNull TextView tvSend, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottomRecycle = bottomRecycle;
    this.btnAudioRecord = btnAudioRecord;
    this.extendBottomLayout = extendBottomLayout;
    this.inputAudioButton = inputAudioButton;
    this.inputEditText = inputEditText;
    this.inputOptionsArea = inputOptionsArea;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivPicture = ivPicture;
    this.ivTopics = ivTopics;
    this.ivVideo = ivVideo;
    this.layoutEmoji = layoutEmoji;
    this.layoutPictures = layoutPictures;
    this.layoutRoot = layoutRoot;
    this.tvSend = tvSend;
    this.viewBg = viewBg;
  }

  /**
   * Looks up twenty-two ids with findViewById in the order written, plus one reuse of the root.
   * The first absent id ends the search, so at most one missing view is reported per call.
   */
  @NonNull
  public static MsgViewMessageInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_recycle;
      RecyclerView bottomRecycle = (RecyclerView) rootView.findViewById(id);
      if (bottomRecycle == null) {
        break missingId;
      }

      id = R.id.btn_audio_record;
      ImageView btnAudioRecord = (ImageView) rootView.findViewById(id);
      if (btnAudioRecord == null) {
        break missingId;
      }

      id = R.id.extend_bottom_layout;
      RelativeLayout extendBottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (extendBottomLayout == null) {
        break missingId;
      }

      id = R.id.flow_action;
      // Flow is a ConstraintLayout helper that is itself a View, so findViewById returns it like
      // any child.
      Flow flowAction = (Flow) rootView.findViewById(id);
      if (flowAction == null) {
        break missingId;
      }

      id = R.id.input_audio_button;
      AudioRecordButton inputAudioButton = (AudioRecordButton) rootView.findViewById(id);
      if (inputAudioButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      // The cast precedes the null test. An absent view gives null and the named-id error, while a
      // view of another class throws ClassCastException here instead.
      UiKitEmojiconGifEditText inputEditText = (UiKitEmojiconGifEditText) rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_options_area;
      LinearLayout inputOptionsArea = (LinearLayout) rootView.findViewById(id);
      if (inputOptionsArea == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_topics;
      ImageView ivTopics = (ImageView) rootView.findViewById(id);
      if (ivTopics == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      FrameLayout layoutAudio = (FrameLayout) rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      LinearLayout layoutEmoji = (LinearLayout) rootView.findViewById(id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      FrameLayout layoutGift = (FrameLayout) rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      FrameLayout layoutPictures = (FrameLayout) rootView.findViewById(id);
      if (layoutPictures == null) {
        break missingId;
      }

      // Reuses the root as layoutRoot with no lookup, so id keeps R.id.layout_pictures and this
      // step never reaches the missing-view path. A root that is not a ConstraintLayout fails here
      // with ClassCastException after the first seventeen lookups.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_topics;
      FrameLayout layoutTopics = (FrameLayout) rootView.findViewById(id);
      if (layoutTopics == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = (FrameLayout) rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.msg_input_layout;
      ConstraintLayout msgInputLayout = (ConstraintLayout) rootView.findViewById(id);
      if (msgInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // layoutRoot fills both the root argument and the layoutRoot argument, which is why rootView
      // and layoutRoot refer to one view.
      return new MsgViewMessageInputBinding(layoutRoot, bottomRecycle,
          btnAudioRecord, extendBottomLayout, flowAction, inputAudioButton, inputEditText,
          inputOptionsArea, ivAudio, ivEmoji, ivGift, ivPicture, ivTopics, ivVideo, layoutAudio,
          layoutEmoji, layoutGift, layoutPictures, layoutRoot, layoutTopics, layoutVideo,
          msgInputLayout, tvSend, viewBg);
    }
    // Example: if iv_topics is missing, id is R.id.iv_topics at the break and the message ends in
    // <package>:id/iv_topics. The ten later lookups and the root cast never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

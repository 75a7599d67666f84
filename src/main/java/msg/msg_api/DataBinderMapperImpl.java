/*
 * Resolves data-binding classes for eight layouts of this module and lists the mappers of the
 * modules it depends on. Global R.layout ids go through layoutIds to the local constants 1 to 8.
 * getDataBinder switches on that constant, checks that the root view's tag equals the layout's
 * "layout/<name>_0" string, and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string back to an R.layout id, through InnerLayoutIdLookup, so the tag strings
 * there and in the switch must stay identical. Layouts missing from layoutIds yield null or 0
 * rather than an error.
 */
package msg.msg_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import msg.msg_api.databinding.MsgDialogAccostSwitchBindingImpl;
import msg.msg_api.databinding.MsgItemTopicViewBindingImpl;
import msg.msg_api.databinding.MsgLayoutConversationEmptyBindingImpl;
import msg.msg_api.databinding.MsgLayoutFriendsShipEmptyBindingImpl;
import msg.msg_api.databinding.MsgMatchCardSwitchDialogLayoutBindingImpl;
import msg.msg_api.databinding.MsgUiConversationBindingImpl;
import msg.msg_api.databinding.MsgUiIntimacyConversationBindingImpl;
import msg.msg_api.databinding.MsgUiTabFriendsShipBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as an unknown layout. Adding a layout needs a new constant, a
     * layoutIds entry, a switch case and an InnerLayoutIdLookup entry.
     */
    private static final int LAYOUT_MSGDIALOGACCOSTSWITCH = 1;
    private static final int LAYOUT_MSGITEMTOPICVIEW = 2;
    private static final int LAYOUT_MSGLAYOUTCONVERSATIONEMPTY = 3;
    private static final int LAYOUT_MSGLAYOUTFRIENDSSHIPEMPTY = 4;
    private static final int LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT = 5;
    private static final int LAYOUT_MSGUICONVERSATION = 6;
    private static final int LAYOUT_MSGUIINTIMACYCONVERSATION = 7;
    private static final int LAYOUT_MSGUITABFRIENDSSHIP = 8;
    /**
     * Keyed by R.layout id and valued by the local constants above; the initial capacity of 8
     * matches the eight entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.msg_dialog_accost_switch, LAYOUT_MSGDIALOGACCOSTSWITCH);
        layoutIds.put(R.layout.msg_item_topic_view, LAYOUT_MSGITEMTOPICVIEW);
        layoutIds.put(R.layout.msg_layout_conversation_empty, LAYOUT_MSGLAYOUTCONVERSATIONEMPTY);
        layoutIds.put(R.layout.msg_layout_friends_ship_empty, LAYOUT_MSGLAYOUTFRIENDSSHIPEMPTY);
        layoutIds.put(R.layout.msg_match_card_switch_dialog_layout, LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT);
        layoutIds.put(R.layout.msg_ui_conversation, LAYOUT_MSGUICONVERSATION);
        layoutIds.put(R.layout.msg_ui_intimacy_conversation, LAYOUT_MSGUIINTIMACYCONVERSATION);
        layoutIds.put(R.layout.msg_ui_tab_friends_ship, LAYOUT_MSGUITABFRIENDSSHIP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, with one fresh mapper instance per dependency module, 28
        // in total, which matches the initial capacity; the data binding library's base adapters
        // mapper comes first.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.api.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.common.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.download.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.effect.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.view.panel.DataBinderMapperImpl());
        result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
        result.add(new com.obdavex.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.base.push.DataBinderMapperImpl());
        result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.im.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        result.add(new msg.msg_common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Translates the global id. For example, R.layout.msg_ui_conversation gives 6 and reaches
        // the LAYOUT_MSGUICONVERSATION case, while a layout from another module gives 0, skips the
        // whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag is rejected with a RuntimeException instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_MSGDIALOGACCOSTSWITCH: {
                        // The tag must equal this literal exactly; any other tag, including
                        // another layout's tag, throws an IllegalArgumentException that names the
                        // layout and the received tag.
                        if ("layout/msg_dialog_accost_switch_0".equals(tag)) {
                            // MsgDialogAccostSwitchBindingImpl's constructor maps the view's
                            // children itself, so only the component and the root view are passed.
                            return new MsgDialogAccostSwitchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_dialog_accost_switch is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGITEMTOPICVIEW: {
                        if ("layout/msg_item_topic_view_0".equals(tag)) {
                            return new MsgItemTopicViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_item_topic_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGLAYOUTCONVERSATIONEMPTY: {
                        if ("layout/msg_layout_conversation_empty_0".equals(tag)) {
                            return new MsgLayoutConversationEmptyBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_layout_conversation_empty is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGLAYOUTFRIENDSSHIPEMPTY: {
                        if ("layout/msg_layout_friends_ship_empty_0".equals(tag)) {
                            return new MsgLayoutFriendsShipEmptyBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_layout_friends_ship_empty is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT: {
                        if ("layout/msg_match_card_switch_dialog_layout_0".equals(tag)) {
                            return new MsgMatchCardSwitchDialogLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_match_card_switch_dialog_layout is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGUICONVERSATION: {
                        if ("layout/msg_ui_conversation_0".equals(tag)) {
                            return new MsgUiConversationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_ui_conversation is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGUIINTIMACYCONVERSATION: {
                        if ("layout/msg_ui_intimacy_conversation_0".equals(tag)) {
                            return new MsgUiIntimacyConversationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_ui_intimacy_conversation is invalid. Received: " + tag);
                    }
                    case LAYOUT_MSGUITABFRIENDSSHIP: {
                        if ("layout/msg_ui_tab_friends_ship_0".equals(tag)) {
                            return new MsgUiTabFriendsShipBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for msg_ui_tab_friends_ship is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only for unknown layouts, because each of the eight cases either returns a
        // binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, the same value getDataBinder reads as a layout that
        // does not belong to this module.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored id. For example, "layout/msg_item_topic_view_0" returns
        // R.layout.msg_item_topic_view.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for absent keys, so 0 converts to "_all" and every other id
        // converts to null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In this multi-root variant, a null or empty array returns null before any lookup,
        // because views[0] below needs at least one element.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked; a missing tag throws, and
        // otherwise null is returned for every layout.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {

        /**
         * Holds a single entry, hence capacity 1; index 0 is the only BR id this mapper can name.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {

        /**
         * Inverse of the tag checks in getDataBinder. Each key is the exact tag literal from the
         * switch, and each value is the global R.layout id that layoutIds sends to the same case.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/msg_dialog_accost_switch_0", R.layout.msg_dialog_accost_switch);
            sKeys.put("layout/msg_item_topic_view_0", R.layout.msg_item_topic_view);
            sKeys.put("layout/msg_layout_conversation_empty_0", R.layout.msg_layout_conversation_empty);
            sKeys.put("layout/msg_layout_friends_ship_empty_0", R.layout.msg_layout_friends_ship_empty);
            sKeys.put("layout/msg_match_card_switch_dialog_layout_0", R.layout.msg_match_card_switch_dialog_layout);
            sKeys.put("layout/msg_ui_conversation_0", R.layout.msg_ui_conversation);
            sKeys.put("layout/msg_ui_intimacy_conversation_0", R.layout.msg_ui_intimacy_conversation);
            sKeys.put("layout/msg_ui_tab_friends_ship_0", R.layout.msg_ui_tab_friends_ship);
        }
    }
}

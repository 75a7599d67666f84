/*
 * Routes data-binding requests for this module's three layouts to their generated binding classes,
 * and answers the reverse lookups the library needs. A layout resource id is first narrowed to a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string is then matched before
 * a binding is built. InnerLayoutIdLookup maps those same tag strings back to resource ids, and
 * InnerBrLookup turns binding-variable ids into names. collectDependencies gives the library one
 * mapper per dependency module so their layouts can be resolved too.
 */
package com.obdavex.member.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout codes used only as switch labels; they start at 1 so they never clash with the
     * 0 that a failed SparseIntArray lookup returns.
     */
    private static final int LAYOUT_LAYOUTFLOWSAYHELLO = 1;

    private static final int LAYOUT_MEMBERFRAGMENTDETAIL2 = 2;

    private static final int LAYOUT_MEMBERLAYOUTEMPTYDATA = 3;

    /**
     * Keyed by R.layout id with the local codes as values; an id not in the table reads back as 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdavex.member.detail.R.layout.layout_flow_say_hello, LAYOUT_LAYOUTFLOWSAYHELLO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdavex.member.detail.R.layout.member_fragment_detail2, LAYOUT_MEMBERFRAGMENTDETAIL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdavex.member.detail.R.layout.member_layout_empty_data, LAYOUT_MEMBERLAYOUTEMPTYDATA);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.member_fragment_detail2 yields 2, while a layout from another module
        // yields 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root's tag must name the layout exactly, so an untagged root cannot be matched
            // and fails here instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTFLOWSAYHELLO: {
                    // A tag that disagrees with the layout id, such as
                    // "layout/member_layout_empty_data_0" arriving with local code 1, throws
                    // IllegalArgumentException rather than building the wrong binding.
                    if ("layout/layout_flow_say_hello_0".equals(tag)) {
                        return new com.obdavex.member.detail.databinding.LayoutFlowSayHelloBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_flow_say_hello is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERFRAGMENTDETAIL2: {
                    if ("layout/member_fragment_detail2_0".equals(tag)) {
                        return new com.obdavex.member.detail.databinding.MemberFragmentDetail2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_fragment_detail2 is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMBERLAYOUTEMPTYDATA: {
                    if ("layout/member_layout_empty_data_0".equals(tag)) {
                        return new com.obdavex.member.detail.databinding.MemberLayoutEmptyDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for member_layout_empty_data is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id this mapper does not own.
        return null;
    }

    /**
     * A null or empty array gives null before any lookup; for this module's layouts only the first
     * view's tag is checked for presence, and every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0; otherwise the resource id is unboxed from
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids without an entry, so only id 0 produces a name,
        // "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of fresh mapper instances is built on each call; the capacity of 25 matches
        // the number of entries added, one per dependency module, starting with the library's base
        // adapters.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.api.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.common.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.download.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.effect.DataBinderMapperImpl());
        result.add(new com.obdavex.business.gift.view.panel.DataBinderMapperImpl());
        result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
        result.add(new com.obdavex.member.common.DataBinderMapperImpl());
        result.add(new com.obdavex.videos.videos_common.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        result.add(new msg.msg_common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding-variable id to name; it holds a single entry, for id 0.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The reverse of the tag check in getDataBinder: each tag accepted there maps back to its
     * R.layout id, so the strings in both places must stay identical.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/layout_flow_say_hello_0", com.obdavex.member.detail.R.layout.layout_flow_say_hello);
            sKeys.put("layout/member_fragment_detail2_0", com.obdavex.member.detail.R.layout.member_fragment_detail2);
            sKeys.put("layout/member_layout_empty_data_0", com.obdavex.member.detail.R.layout.member_layout_empty_data);
        }
    }
}

/*
 * Resolves data-binding objects for the one layout this module owns, the login guide fragment, and
 * lists other modules' mappers for every other layout. A caller passes a layout resource id,
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a local index, and the view's tag is checked against the
 * expected layout tag before a LoginFragmentGuideBindingImpl is built. LayoutIds answers the
 * reverse lookup from tag to layout id, and BrIds maps variable ids to names. All tables are
 * static and filled once in static initializers, so instances carry no state of their own.
 */
package com.obdavex.feature.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.databinding.LoginFragmentGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls; the capacity of 20 equals the number of add calls below, so the list never grows.
        ArrayList<DataBinderMapper> dependencies = new ArrayList(20);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.captcha.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.jverify.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.register.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.wechat.DataBinderMapperImpl());
        dependencies.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.base.common.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.base.log.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.base.network.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.common.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.member.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        dependencies.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id not registered here gives
        // 0 and falls through to the final null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check runs before the index test, so a registered layout on an untagged view
            // throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // Example: R.layout.login_fragment_guide maps to index 1, and the root view must
                // then carry exactly the tag "layout/login_fragment_guide_0"; any other tag throws
                // with the received value in the message.
                if (!"layout/login_fragment_guide_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for login_fragment_guide is invalid. Received: " + tag);
                } else {
                    return new LoginFragmentGuideBindingImpl(component, view);
                }
            } else {
                // Reached only for a positive index other than 1, which the lookup table never
                // holds.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null without consulting the table; for a registered
        // layout, views[0] must have a non-null tag, but after that check every path returns null.
        if (views != null && views.length != 0) {
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value the lookup table uses for "not
        // found".
        if (tag == null) {
            return 0;
        } else {
            Integer layoutId = LayoutIds.sKeys.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other
        // id.
        return BrIds.sKeys.get(id);
    }

    public static class BrIds {
        public static final SparseArray<String> sKeys = new SparseArray(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> sKeys = new HashMap(1);

        static {
            // This key must equal the tag string tested in getDataBinder, or the two lookups
            // disagree about the same layout.
            sKeys.put("layout/login_fragment_guide_0", R.layout.login_fragment_guide);
        }
    }

    /**
     * Index 1 is the value getDataBinder tests for; it must stay positive because 0 means "not
     * registered".
     */
    private static final int LAYOUT_LOGINFRAGMENTGUIDE = 1;
    // Maps layout resource ids to this module's binding indices
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_guide, LAYOUT_LOGINFRAGMENTGUIDE);
    }
}

/*
 * Maps the captcha phone input layout to its binding class and lists fifteen other mappers for
 * layouts this module does not own. getDataBinder converts a layout resource id to a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, requires the view's tag to match the layout's tag string, and
 * only then builds CaptchaFragmentPhoneInputBindingImpl. getLayoutId and convertBrIdToString do
 * the reverse lookups through the static LayoutIds and BrIds tables. Every table is filled once in
 * a static initializer and never changed afterwards.
 */
package com.obdavex.feature.login.captcha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.captcha.databinding.CaptchaFragmentPhoneInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 15 equals the number of add calls below; each call returns a fresh list.
        ArrayList<DataBinderMapper> dependencies = new ArrayList(15);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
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
        dependencies.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids missing from the table read back as 0 from SparseIntArray, failing the > 0
        // test and returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A registered layout on a view with no tag throws here, before the index is
                // examined.
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // Example: R.layout.captcha_fragment_phone_input gives index 1, and the view's tag
                // must equal "layout/captcha_fragment_phone_input_0"; a different tag throws
                // IllegalArgumentException quoting it.
                if (!"layout/captcha_fragment_phone_input_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for captcha_fragment_phone_input is invalid. Received: " + tag);
                } else {
                    return new CaptchaFragmentPhoneInputBindingImpl(component, view);
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The only rule checked for an array is a non-null tag on views[0] of a registered layout;
        // every path then returns null.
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
        if (tag == null) {
            return 0;
        } else {
            // Reverse of the tag check in getDataBinder: that same tag string maps back to
            // R.layout.captcha_fragment_phone_input, and anything else gives 0.
            Integer layoutId = LayoutIds.sKeys.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns "_all" for 0 and null for every other id.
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
            sKeys.put("layout/captcha_fragment_phone_input_0", R.layout.captcha_fragment_phone_input);
        }
    }

    /**
     * Local index that getDataBinder compares against; 0 is reserved for "not found" in the
     * lookup.
     */
    private static final int LAYOUT_CAPTCHAFRAGMENTPHONEINPUT = 1;
    // Maps layout resource ids to this module's binding indices
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.captcha_fragment_phone_input, LAYOUT_CAPTCHAFRAGMENTPHONEINPUT);
    }
}

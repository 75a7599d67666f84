/*
 * Translates layout resource ids and layout tags into this module's data-binding classes for the
 * androidx data binding library. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local number, and getDataBinder switches on that number, checks the root view's tag and
 * builds the matching Impl binding. getLayoutId goes the other way, from a tag string to a layout
 * id. The lookup tables are filled once in static initializers and only read afterwards.
 * collectDependencies gives the library nineteen other modules' mappers for layouts this one does
 * not know.
 */
package com.obdavex.business.pay.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.pay.api.databinding.PayHalfConsoleFragmentBindingImpl;
import com.obdavex.business.pay.api.databinding.PayNoCoinDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_PAYHALFCONSOLEFRAGMENT = 1;

    private static final int LAYOUT_PAYNOCOINDIALOG = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdavex.business.pay.api.R.layout.pay_half_console_fragment, LAYOUT_PAYHALFCONSOLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdavex.business.pay.api.R.layout.pay_no_coin_dialog, LAYOUT_PAYNOCOINDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id of pay_no_coin_dialog maps to 2, so the tag must equal
        // "layout/pay_no_coin_dialog_0". An id from another module maps to 0 and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root with no tag can't be matched to a layout variant, so it fails with a
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_PAYHALFCONSOLEFRAGMENT: {
                    if("layout/pay_half_console_fragment_0".equals(tag)) {
                        return new PayHalfConsoleFragmentBindingImpl(component, view);
                    }
                    // A known layout with an unexpected tag is an error rather than a miss, so the
                    // caller gets an IllegalArgumentException showing the received tag.
                    throw new IllegalArgumentException("The tag for pay_half_console_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYNOCOINDIALOG: {
                    if("layout/pay_no_coin_dialog_0".equals(tag)) {
                        return new PayNoCoinDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_no_coin_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup. Otherwise only the first view's tag
        // is checked, and the method then returns null for every layout id.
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
        if (tag == null) {
            return 0;
        }
        // Unknown tags and null both give 0, the same "not found" value the id lookup uses.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only key stored.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 19 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obdavex.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.pay.DataBinderMapperImpl());
        result.add(new com.daltavia.core.pay.ali.DataBinderMapperImpl());
        result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.pay.wx.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/pay_half_console_fragment_0", com.obdavex.business.pay.api.R.layout.pay_half_console_fragment);
            sKeys.put("layout/pay_no_coin_dialog_0", com.obdavex.business.pay.api.R.layout.pay_no_coin_dialog);
        }
    }
}

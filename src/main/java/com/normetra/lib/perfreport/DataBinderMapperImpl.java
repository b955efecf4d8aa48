/*
 * Data-binding mapper whose lookups go through layoutIds; neither getDataBinder overload builds a
 * binding, as each returns null or throws. collectDependencies gives the framework three other
 * mappers to consult.
 */
package com.normetra.lib.perfreport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Created with capacity 0 and filled nowhere in this class, so get returns its default 0
        // for any id.
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key reads as 0, so only an id stored with a positive value reaches the tag
        // check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view to inspect, so null is returned before any lookup.
        if(views.length == 0) {
            return  null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not looked at.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for the three mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.normetra.lib.ralratia.DataBinderMapperImpl());
        result.add(new com.normetra.lib.statistics.DataBinderMapperImpl());
        return result;
    }
}

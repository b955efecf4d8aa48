/*
 * Supplies Android data binding with this module's layout-to-binding mapping and with the mappers
 * of the modules it depends on. layoutIds is created empty, so until entries are added both
 * getDataBinder overloads return null for every layout id.
 */
package com.normetra.lib.statistics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // A layout counts as known only when its mapped value is positive. A view of a known
        // layout that has no tag ends in the exception below.
        if (layoutIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // An empty array returns null before views[0] is read.
        if (views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.normetra.lib.ralratia.DataBinderMapperImpl());
        return arrayList;
    }

}

/*
 * Data binding mapper for this module. It maps no layouts itself and hands lookups on to the
 * mappers of the libraries it depends on.
 */
package com.normetra.app.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * While empty, get returns 0 for any layout id, so both getDataBinder methods return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // If a layout were mapped, a view without a tag would throw; even then this method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(
      DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty view array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added. The data binding runtime queries each of them
    // for layouts this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.normetra.app.live.live.DataBinderMapperImpl());
    result.add(new com.normetra.lib.ralratia.DataBinderMapperImpl());
    result.add(new com.normetra.lib.frame_base.DataBinderMapperImpl());
    result.add(new com.normetra.lib.frame_network.DataBinderMapperImpl());
    result.add(new com.normetra.lib.perfreport.DataBinderMapperImpl());
    result.add(new com.normetra.lib.statistics.DataBinderMapperImpl());
    return result;
  }
}

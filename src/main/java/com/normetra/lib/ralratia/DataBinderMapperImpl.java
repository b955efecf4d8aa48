/*
 * Data binding mapper that never produces a binding: each getDataBinder returns null, except that
 * a registered layout id with an untagged view throws instead. The only dependency it reports is
 * the base adapters mapper.
 */
package com.normetra.lib.ralratia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty, and SparseIntArray.get returns 0 for a missing key, so while no entries exist
   * the checks below are skipped.
   */
  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
          }
      }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // An empty array returns null here, before views[0] is read, which would otherwise throw
      // ArrayIndexOutOfBoundsException.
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
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}

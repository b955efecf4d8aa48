package app.live.tabs;

import app.pager.FragmentFactory;

import app.chat.filter.BaseFragment;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.TabType;

public final class TabFragmentFactory implements FragmentFactory {
   public final TabType category;
   public final rQa.aB<BaseFragment> itemProvider;
   public final rQa.aB<Long> itemIdProvider;

   /**
    * Without an explicit id provider, ids come from a TabItemIdProvider built on the same
    * category.
    */
   public TabFragmentFactory(TabType category, rQa.aB itemProvider) {
      this(category, new TabItemIdProvider(category), itemProvider);
   }

   public TabFragmentFactory(TabType category, rQa.aB<Long> itemIdProvider, rQa.aB<? extends BaseFragment> itemProvider) {
      this.category = category;
      this.itemIdProvider = itemIdProvider;
      this.itemProvider = (rQa.aB<BaseFragment>) itemProvider;
   }

   @Override
   public final long getItemId() {
      return ((Number) this.itemIdProvider.invoke()).longValue();
   }

   @Override
   public final BaseFragment invoke() {
      // The provider runs on every invoke, so each call may yield a new fragment. Its result is
      // logged with the category name.
      BaseFragment fragment = this.itemProvider.invoke();
      Logger2.instance.debug(AppUtils.unscramble("MapnlTreHeiba"), AppUtils.unscramble("ceg  eamttarnefr") + this.category.displayName() + AppUtils.unscramble(" mfngae rt") + fragment);
      return fragment;
   }
}

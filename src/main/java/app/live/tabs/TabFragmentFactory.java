/*
 * Adapts two function values to FragmentFactory: one builds the fragment for a tab category and
 * the other supplies its item id. Each build is logged with the category's display name.
 */
package app.live.tabs;

import app.pager.FragmentFactory;

import app.chat.filter.BaseFragment;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.TabType;

import kotlin.jvm.functions.Function0;

public final class TabFragmentFactory implements FragmentFactory {
   public final TabType category;
   public final Function0<BaseFragment> itemProvider;
   public final Function0<Long> itemIdProvider;

   /**
    * Without an explicit id provider, ids come from a TabOrdinalSupplier built on the same
    * category.
    */
   public TabFragmentFactory(TabType category, Function0 itemProvider) {
      this(category, new TabOrdinalSupplier(category), itemProvider);
   }

   public TabFragmentFactory(TabType category, Function0<Long> itemIdProvider, Function0<? extends BaseFragment> itemProvider) {
      this.category = category;
      this.itemIdProvider = itemIdProvider;
      // The unchecked cast holds because Function0 only returns values, so a provider of a
      // BaseFragment subtype works as a provider of BaseFragment.
      this.itemProvider = (Function0<BaseFragment>) itemProvider;
   }

   @Override
   public final long getItemId() {
      // The id provider is called on every request, so the id is only as stable as that function.
      return ((Number) this.itemIdProvider.invoke()).longValue();
   }

   @Override
   public final BaseFragment invoke() {
      // Whether a call returns a new fragment or a shared one depends on the provider.
      BaseFragment fragment = this.itemProvider.invoke();
      Logger2.instance.debug(AppUtils.unscramble("MapnlTreHeiba"), AppUtils.unscramble("ceg  eamttarnefr") + this.category.displayName() + AppUtils.unscramble(" mfngae rt") + fragment);
      return fragment;
   }
}

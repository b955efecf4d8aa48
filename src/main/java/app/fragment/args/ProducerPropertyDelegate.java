package app.fragment.args;

import app.storage.KvStore;

import corelib.UnitValue;

import functions.Func1;
import functions.Func2;

import reflection.PropertyRef;

/*
 *  Property delegate that reads its value from the KvStore through the given initializer
 */
public final class ProducerPropertyDelegate<T> {
  public final Func1<KvStore, T> initializer;

  public final Func2<KvStore, T, UnitValue> onSet;

  public ProducerPropertyDelegate(final Func1<? super KvStore, ? extends T> initializer,
      final Func2<? super KvStore, ? super T, UnitValue> onSet) {
    this.initializer = (Func1<KvStore, T>) initializer;
    this.onSet = (Func2<KvStore, T, UnitValue>) onSet;
  }

  public final T getValue(Object thisRef, PropertyRef<?> property) {
    return initializer.invoke(KvStore.instance);
  }
}

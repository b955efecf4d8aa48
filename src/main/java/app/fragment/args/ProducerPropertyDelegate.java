package app.fragment.args;

import app.storage.KvStore;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

/*
 *  Property delegate that reads its value from the KvStore through the given initializer
 */
public final class ProducerPropertyDelegate<T> {
  public final Function1<KvStore, T> initializer;

  public final Function2<KvStore, T, Unit> onSet;

  public ProducerPropertyDelegate(final Function1<? super KvStore, ? extends T> initializer,
      final Function2<? super KvStore, ? super T, Unit> onSet) {
    this.initializer = (Function1<KvStore, T>) initializer;
    this.onSet = (Function2<KvStore, T, Unit>) onSet;
  }

  public final T getValue(Object thisRef, KProperty<?> property) {
    return initializer.invoke(KvStore.instance);
  }

  /** Hands the new value to onSet, which stores it in the KvStore. */
  public final void setValue(Object thisRef, KProperty<?> property, T value) {
    onSet.invoke(KvStore.instance, value);
  }
}

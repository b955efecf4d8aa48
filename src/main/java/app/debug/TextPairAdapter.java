/*
 * Binds KeyValue items into a two-text row layout, placing the key in one TextView and the value
 * in the other; the lifecycle owner is passed unchanged to LayoutAdapter.
 */
package app.debug;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutAdapter;

import com.normetra.app.live.R;

public final class TextPairAdapter extends LayoutAdapter<KeyValue> {
   @Override
   public final void bindItem(View view, Object item) {
      KeyValue entry = (KeyValue) item;
      TextView keyView = (TextView) view.findViewById(R.id.kgg);
      TextView valueView = (TextView) view.findViewById(R.id.kgf);
      keyView.setText(entry.key);
      valueView.setText(entry.value);
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.o1b;
   }

   public TextPairAdapter(androidx.lifecycle.LifecycleOwner owner) {
      super(owner);
   }
}

/*
 * Installs a fresh SkinLayoutInflater as the view factory of each activity as it is created,
 * records it for that activity and registers it with SkinManager so skin changes reach it. On
 * destruction the same inflater is looked up, its caches and collected text bindings are cleared,
 * and it is unregistered. Creation has to run before the activity inflates its layout, because
 * only views inflated after the factory is in place pass through it.
 */
package app.lifecycle4;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;

import com.normetra.lib.strings.obfuscator.skin.manager.SkinManager;

import app.filter.TextFilterLists;
import app.skin.SkinLayoutInflater;
import strings.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class SkinActivityLifecycle implements Application.ActivityLifecycleCallbacks {
	/**
	 * Keyed by activity instance so onActivityDestroyed can find and release the inflater made for
	 * that activity; an entry lives from onActivityCreated to onActivityDestroyed.
	 */
	public final ArrayMap<Activity, SkinLayoutInflater> inflaterByActivity;

	public SkinActivityLifecycle() {
		StringDecoder.decode("ScebiilnCkfklLtacAa");
		this.inflaterByActivity = new ArrayMap<>();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		SkinLayoutInflater skinLayoutInflater = new SkinLayoutInflater();
		// Up to API 28 LayoutInflater refuses a second factory once its factory-set flag is true,
		// so the flag is cleared by reflection first; if that fails the trace is printed and
		// setFactory2 is still attempted.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			try {
				Field declaredField = LayoutInflater.class.getDeclaredField("mFactorySet");
				declaredField.setAccessible(true);
				declaredField.set(activity.getLayoutInflater(), Boolean.FALSE);
			} catch (Exception e) {
				e.printStackTrace();
			};
			activity.getLayoutInflater().setFactory2(skinLayoutInflater);
		} else {
			// On newer releases the factory fields are written directly instead of going through
			// setFactory2.
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			try {
				Field declaredField2 = LayoutInflater.class.getDeclaredField("mFactory2");
				Field declaredField3 = LayoutInflater.class.getDeclaredField("mFactory");
				declaredField2.setAccessible(true);
				declaredField3.setAccessible(true);
				Object obj = declaredField3.get(layoutInflater);
				Object obj2 = declaredField2.get(layoutInflater);
				// With no existing factory the skin inflater takes both slots; otherwise a
				// combining factory is built from a class loaded by name, given the skin inflater
				// plus the previous factories, so the earlier factories are kept alongside it.
				if (obj == null) {
					declaredField2.set(layoutInflater, skinLayoutInflater);
					declaredField3.set(layoutInflater, skinLayoutInflater);
				} else {
					Constructor<?> constructor = Class.forName(StringDecoder.decode("aieynecMrd.tttrrwI$ydLlonargiFofeaver.uao")).getConstructor(LayoutInflater.Factory.class, LayoutInflater.Factory2.class, LayoutInflater.Factory.class, LayoutInflater.Factory2.class);
					constructor.setAccessible(true);
					Object newInstance = constructor.newInstance(skinLayoutInflater, skinLayoutInflater, (LayoutInflater.Factory) obj, (LayoutInflater.Factory2) obj2);
					declaredField2.set(layoutInflater, newInstance);
					declaredField3.set(layoutInflater, newInstance);
				}
			} catch (Exception unused2) {
				try {
					Field declaredField2 = LayoutInflater.class.getDeclaredField("mFactory2");
					Field declaredField3 = LayoutInflater.class.getDeclaredField("mFactory");
					declaredField2.setAccessible(true);
					declaredField3.setAccessible(true);
					declaredField2.set(layoutInflater, skinLayoutInflater);
					declaredField3.set(layoutInflater, skinLayoutInflater);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Registering as an observer is what lets a skin change reach this activity's views
		// through SkinLayoutInflater.update.
		this.inflaterByActivity.put(activity, skinLayoutInflater);
		SkinManager skinManager = SkinManager.INSTANCE;
		skinManager.addObserver(skinLayoutInflater);
	}

	@Override
	public void onActivityStarted(Activity activity) {}

	@Override
	public void onActivityResumed(Activity activity) {}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public void onActivityDestroyed(Activity activity) {
		SkinLayoutInflater remove = this.inflaterByActivity.remove(activity);
		if (remove != null) {
			// Clearing the cached constructors and the collected bindings drops this inflater's
			// references to the destroyed activity's views.
			remove.constructorCache.clear();
			TextFilterLists textFilterLists = remove.attributeConfig;
			if (textFilterLists != null) {
				textFilterLists.textKeys.clear();
				textFilterLists.collected.clear();
			}
		};
		SkinManager skinManager = SkinManager.INSTANCE;
		skinManager.deleteObserver(remove);
	}
}

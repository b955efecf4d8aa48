/*
 * Acts as the inflation factory for one activity: each tag is turned into a view, TextViews get a
 * font resolved from layout and theme attributes, and resource-backed text attributes are recorded
 * so they can be applied again later. onCreateView tries the wrapper factory when skinHost is set,
 * then a fixed table of names mapped to wrapper and AppCompat classes, then reflective
 * construction through createViewByName, which caches constructors in constructorCache. Attributes
 * whose names are in attributeConfig.textKeys become TextBinder entries in
 * attributeConfig.collected. update, called when SkinManager notifies its observers, rebinds all
 * of them.
 */
package app.skin;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.normetra.lib.images.WrapperViewFactory;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;
import com.normetra.lib.strings.obfuscator.skin.manager.SkinManager;

import app.filter.StringRef;
import app.filter.TextBinder;
import app.filter.TextFilterLists;
import app.resources.StringResources;
import strings.StringDecoder;
import app.typeface.TextAppearanceAttrs;
import app.typeface.TypefaceLoader;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class SkinLayoutInflater implements LayoutInflater.Factory2, Observer {
	/**
	 * Prefixes tried in order for tag names without a dot; the first prefix whose class loads and
	 * constructs wins.
	 */
	public final String[] packagePrefixes;
	public final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap<String, Constructor<? extends View>>();
	/**
	 * Parameter types of the view constructor looked up reflectively, the same two-argument form
	 * used when inflating views from XML.
	 */
	public final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
	public final TextFilterLists attributeConfig = new TextFilterLists();

	public SkinLayoutInflater() {
		StringDecoder.decode("SaItckolaitryntyFureaoLfn");
		this.packagePrefixes = new String[] {StringDecoder.decode("aidn.td.iorwedg"), StringDecoder.decode("aierio.v.wddn"),
				StringDecoder.decode("aibn.td.eorwidk"), StringDecoder.decode("aipo..rddpna"),
				StringDecoder.decode("aippi.dc.txmgoanpeordwdat.")};
	}

	public SkinHost skinHost = null;
	public interface SkinHost {}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		// The older Factory entry point has no parent, so it forwards null.
		return this.onCreateView(null, name, context, attrs);
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		View view = null;
		if (this.skinHost != null) {
			view = WrapperViewFactory.WrapperFactory.createWrappedView(context, attrs, name);
		}
		// Names are compared in turn; the first match creates the view, and the remaining steps
		// are skipped because view is no longer null.
		if (view == null) {
			if (name.equals(StringDecoder.decode("TitxVwee"))) {
				view = new TextViewWrapper(context, attrs);
			} else if (name.equals(StringDecoder.decode("EetiTtdx"))) {
				view = new EditTextWrapper(context, attrs);
			} else if (name.equals(StringDecoder.decode("CBcekxho"))) {
				view = new CheckBoxWrapper(context, attrs);
			} else if (name.equals(StringDecoder.decode("RBnudotaoti"))) {
				view = new RadioButtonWrapper(context, attrs);
			} else if (name.equals(StringDecoder.decode("IVawemeig"))) {
				view = new ImageViewWrapper(context, attrs);
			} else if (name.equals(StringDecoder.decode("Bnutot"))) {
				view = new AppCompatButton(context, attrs);
			} else if (name.equals(StringDecoder.decode("TeolnuggBtot"))) {
				view = new AppCompatToggleButton(context, attrs);
			} else if (name.equals(StringDecoder.decode("SaBreke"))) {
				view = new AppCompatSeekBar(context, attrs);
			} else if (name.equals(StringDecoder.decode("IBnuaotmetg"))) {
				view = new AppCompatImageButton(context, attrs);
			} else if (name.equals(StringDecoder.decode("CethTedwxkceieV"))) {
				view = new AppCompatCheckedTextView(context, attrs);
			} else if (name.equals(StringDecoder.decode("Senrinp"))) {
				view = new AppCompatSpinner(context, attrs);
			} else if (name.equals(StringDecoder.decode("RgtraanBi"))) {
				view = new AppCompatRatingBar(context, attrs);
			} else if (name.equals(StringDecoder.decode("AottupewlVCxmeTeioet"))) {
				view = new AppCompatAutoCompleteTextView(context, attrs);
			} else if (name.equals(StringDecoder.decode("MAottutlxlCTwmVueoeeeiipt"))) {
				view = new AppCompatMultiAutoCompleteTextView(context, attrs);
			}
		};
		// Unqualified tag names are tried under each known package prefix.
		if (view == null) {
			// A name containing a dot is treated as fully qualified and only reaches the direct
			// lookup below. A dotless tag is tried as each prefix plus the tag; if all five fail,
			// the bare name is tried once more below.
			if (kotlin.text.StringsKt.indexOf(name, '.', 0, false) == -1) {
				for (String prefix : this.packagePrefixes) {
					view = this.createViewByName(context, attrs, prefix + name);
					if (view != null) break;
				};
			}
		};
		if (view == null) {
			view = this.createViewByName(context, attrs, name);
		};
		if (view != null) {
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				Typeface typeface = textView.getTypeface();
				// A typeface already held in TypefaceLoader's cache was applied by skinning, so
				// the view keeps it and the whole font lookup is skipped.
				boolean containsValue = typeface != null && TypefaceLoader.typefaceCache.containsValue(typeface);
				if (!containsValue) {
					Context context2 = textView.getContext();
					int[] iArr = {SkinManager.INSTANCE.getFontAttrId()};
					String string = null;
					String resourceEntryName = null;
					// The font attribute id from SkinManager is turned into its entry name so it
					// can be read from the raw attribute set by name; if the id is not found, the
					// name stays null and this raw lookup is skipped.
					try {
						resourceEntryName = context2.getResources().getResourceEntryName(iArr[0]);
					} catch (Resources.NotFoundException unused) {
					};
					if (resourceEntryName != null) {
						int attributeResourceValue = attrs.getAttributeResourceValue(null, resourceEntryName, -1);
						// A resource reference, meaning an id above zero, is resolved to its
						// string; otherwise the literal attribute text is used.
						if (attributeResourceValue > 0) {
							string = context2.getString(attributeResourceValue);
						} else {
							string = attrs.getAttributeValue(null, resourceEntryName);
						}
						// A value made of one decoded prefix character followed only by digits
						// names a theme attribute. It is resolved through the theme and used only
						// if it yields a string (type 3, TypedValue.TYPE_STRING); for example, the
						// prefix followed by 123 resolves attribute id 123.
						if ((string != null) && string.startsWith(StringDecoder.decode("?")) && (string.length() > 1)) {
							String substring = string.substring(1);
							if (TextUtils.isDigitsOnly(substring)) {
								int parseInt = Integer.parseInt(substring);
								TypedValue typedValue = new TypedValue();
								context2.getTheme().resolveAttribute(parseInt, typedValue, true);
								if (typedValue.type == 3) {
									CharSequence charSequence = typedValue.string;
									if (charSequence != null) {
										string = charSequence.toString();
									}
								}
							}
						}
					};
					String str = string;
					// Second source: the font attribute as resolved through the view's styles and
					// theme.
					if (TextUtils.isEmpty(str)) {
						str = null;
						TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(attrs, iArr);
						if (obtainStyledAttributes != null) {
							try {
								string = obtainStyledAttributes.getString(0);
								if (!TextUtils.isEmpty(string)) {
									str = string;
								}
							} catch (Exception unused2) {
							} finally {
								obtainStyledAttributes.recycle();
							}
						};
					};
					// Third source: the font attribute inside the style named by the view's text
					// appearance attribute.
					if (TextUtils.isEmpty(str)) {
						str = null;
						TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(attrs, TextAppearanceAttrs.TEXT_APPEARANCE_ATTRS);
						int resourceId = -1;
						boolean resourceIdFailed = false;
						if (obtainStyledAttributes2 != null) {
							try {
								resourceId = obtainStyledAttributes2.getResourceId(0, -1);
							} catch (Exception unused3) {
								resourceIdFailed = true;
							} finally {
								obtainStyledAttributes2.recycle();
							}
						};
						if (!resourceIdFailed) {
							TypedArray obtainStyledAttributes3 = context2.obtainStyledAttributes(resourceId, iArr);
							if (obtainStyledAttributes3 != null) {
								try {
									str = obtainStyledAttributes3.getString(0);
								} catch (Exception unused4) {
									str = null;
								} finally {
									obtainStyledAttributes3.recycle();
								}
							}
						}
					};
					// The last fallback is SkinManager's default path. An empty path leaves the
					// view's typeface unchanged, and so does a load that returns null.
					if (str == null) {
						str = SkinManager.INSTANCE.getDefaultFontPath();
					};
					if (str.length() > 0) {
						Typeface loadTypeface = TypefaceLoader.loadTypeface(textView.getContext().getAssets(), str);
						if (loadTypeface != null) {
							textView.setTypeface(loadTypeface);
						}
					}
				}
			}
			// Only attributes named in textKeys whose value starts with one of two decoded
			// prefixes are recorded. The first prefix marks a theme attribute id, which is
			// resolved to the resource id it points at (0 if unresolved); the second marks a
			// resource id that is parsed directly. For example, the second prefix followed by
			// 12345 records resource id 12345.
			TextBinder textBinder = null;
			TextFilterLists textFilterLists = this.attributeConfig;
			if (textFilterLists != null) {
				ArrayList<StringRef> arrayList = new ArrayList<>();
				int attributeCount = attrs.getAttributeCount();
				for (int i = 0; i < attributeCount; i++) {
					String attributeName = attrs.getAttributeName(i);
					if (textFilterLists.textKeys.contains(attributeName)) {
						String attributeValue = attrs.getAttributeValue(i);
						if (attributeValue.startsWith(StringDecoder.decode("?")) || attributeValue.startsWith(StringDecoder.decode("@"))) {
							int resourceIdFromAttr;
							if (attributeValue.startsWith(StringDecoder.decode("?"))) {
								int[] attrIds = {Integer.parseInt(attributeValue.substring(1))};
								TypedArray typedArray = view.getContext().obtainStyledAttributes(attrIds);
								resourceIdFromAttr = typedArray.getResourceId(0, 0);
								typedArray.recycle();
							} else {
								resourceIdFromAttr = Integer.parseInt(attributeValue.substring(1));
							};
							arrayList.add(new StringRef(attributeName, resourceIdFromAttr));
						}
					}
				};
				// A binder is created only when at least one reference was found, so views without
				// such attributes add nothing to collected.
				if (!arrayList.isEmpty()) {
					textBinder = new TextBinder();
					textBinder.view = view;
					textBinder.refs = arrayList;
					textFilterLists.collected.add(textBinder);
				}
			};
			// Texts are applied at inflation only when StringResources.preferPrimary is false;
			// otherwise they are bound later, by update.
			if (!StringResources.preferPrimary && (textBinder != null)) {
				textBinder.bindTexts();
			};
		};
		return view;
	}

	@Override // java.util.Observer
	public void update(Observable observable, Object obj) {
		TextFilterLists textFilterLists = this.attributeConfig;
		if (textFilterLists != null) {
			for (TextBinder textBinder : textFilterLists.collected) {
				textBinder.bindTexts();
			}
		}
	}

	/**
	 * Returns null instead of throwing when the class is missing, is not a View, lacks a (Context,
	 * AttributeSet) constructor, or fails to construct. Only successful lookups are cached, so a
	 * name that fails to load is looked up again on every inflation.
	 */
	public View createViewByName(Context context, AttributeSet attrs, String name) {
		View view = null;
		Constructor<? extends View> constructor = this.constructorCache.get(name);
		if (constructor == null) {
			try {
				Class<?> cls = context.getClassLoader().loadClass(name);
				Class<? extends View> viewClass = cls.asSubclass(View.class);
				Constructor<? extends View> constructor3 = viewClass.getConstructor(this.constructorSignature[0], this.constructorSignature[1]);
				constructor = constructor3;
				this.constructorCache.put(name, constructor);
			} catch (Exception unused) {
			}
		};
		if (constructor != null) {
			try {
				view = constructor.newInstance(context, attrs);
			} catch (Exception unused2) {
			}
		};
		return view;
	}
}

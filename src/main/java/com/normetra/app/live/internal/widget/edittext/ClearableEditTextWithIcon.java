/*
 * An edit text that shows a trailing clear icon only while its text differs from the value
 * `AppUtils.unscramble("")` yields. The constructor registers the view as its own touch listener
 * and text watcher. Every text change then runs updateClearIcon to add or drop the icon. A lifted
 * touch inside the icon's strip writes that same value back.
 */
package com.normetra.app.live.internal.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normetra.app.live.R;
import com.normetra.lib.images.DrawableUtils;
import com.normetra.lib.images.wrapper.EditTextWrapper;

import app.util3.AppUtils;

public class ClearableEditTextWithIcon extends EditTextWrapper implements View.OnTouchListener, TextWatcher {
	/**
	 * Loaded once in the constructor, with its bounds fixed to its intrinsic size, and reused each
	 * time the icon is shown again.
	 */
	public final Drawable clearIcon;

	public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearIcon = DrawableUtils.getDrawable(getContext(), R.mipmap.mtf);
		setOnTouchListener(this);
		addTextChangedListener(this);
		// setCompoundDrawables draws a drawable with the bounds it already has, so without this
		// the icon would have empty bounds and not appear.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon
				.getIntrinsicHeight());
		// Text set from XML arrives in the super constructor before the watcher is added, so no
		// callback syncs the icon for it; this call does.
		updateClearIcon();
	}

	@Override
	final public boolean onTouch(View view, MotionEvent event) {
		// Index 2 is the end (right) drawable; when the icon is hidden, touches are left alone.
		if (getCompoundDrawables()[2] == null) return false;
		if (event.getAction() != MotionEvent.ACTION_UP) return false;

		// A tap on the trailing icon clears the text
		if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
			setText(AppUtils.unscramble(""));
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
		}
		// Always false, so the EditText still gets the event for focus and cursor handling.
		return false;
	}

	@Override
	final public void beforeTextChanged(CharSequence s, int start, int count,
	                               int after) {}

	@Override
	final public void onTextChanged(CharSequence s, int start, int before,
	                           int count) {
		updateClearIcon();
	}

	@Override
	final public void afterTextChanged(Editable s) {}

	/**
	 * Compares against the same value a clear tap writes, so a cleared field hides the icon. The
	 * left, top and bottom drawables are kept.
	 */
	public final void updateClearIcon() {
		if (getText()
				.toString().equals(AppUtils.unscramble("")))
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
		else setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
	}
}

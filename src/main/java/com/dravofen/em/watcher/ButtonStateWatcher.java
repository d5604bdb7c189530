/*
 * Only afterTextChanged acts; the other two callbacks are empty. The one-argument constructor
 * gives the login style with a minimum of 1. The two-argument constructor only enables the button,
 * at the given length.
 */
package com.dravofen.em.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dravofen.entermove.R;

/**
 * Enables the button once the watched text, trimmed, holds at least minLength characters. The
 * login form's button also switches its background.
 */
public class ButtonStateWatcher implements TextWatcher {
	private final Button button;
	private final int minLength;
	private final boolean loginStyle;

	public ButtonStateWatcher(Button button) {
		this(button, 1, true);
	}

	public ButtonStateWatcher(Button button, int minLength) {
		this(button, minLength, false);
	}

	private ButtonStateWatcher(Button button, int minLength, boolean loginStyle) {
		this.button = button;
		this.minLength = minLength;
		this.loginStyle = loginStyle;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed first, so whitespace alone never enables the button: with minLength 1, "  "
		// stays disabled.
		boolean enabled = s.toString().trim().length() >= minLength;
		button.setEnabled(enabled);
		if (loginStyle) {
			// Each check resets the background, so it follows the enabled state both ways.
			button.setBackgroundResource(enabled ? R.drawable.selector_outlogin_btn_click : R.drawable.selector_outlogin_btn);
		}
	}
}

/*
 * Gives empty bodies for all three TextWatcher callbacks, so a subclass overrides only the ones it
 * needs.
 */
package com.selledex.shopc.base.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需重写所需方法的TextWatcher
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

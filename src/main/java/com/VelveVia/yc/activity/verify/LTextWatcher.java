/*
 * Adapts TextWatcher so subclasses implement only afterTextChanged, which is declared abstract
 * again and so required; the two earlier callbacks do nothing.
 */
package com.VelveVia.yc.activity.verify;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
public abstract class LTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable editable);
}

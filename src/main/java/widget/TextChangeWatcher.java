package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/** Reports each change of one field's text together with the field, so one listener can serve a whole form. */
public class TextChangeWatcher implements TextWatcher {
    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, View view);
    }

    private final EditText editText;
    private final OnTextChangedListener listener;

    public TextChangeWatcher(EditText editText, OnTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(s, editText);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

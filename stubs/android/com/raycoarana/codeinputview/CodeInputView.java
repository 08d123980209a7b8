package com.raycoarana.codeinputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the codeinputview library, which no registry serves (written for this project from
 * its callers): a numeric field for a 6-digit code. When the last digit is entered it stops taking
 * input and tells its listeners the code; setEditable(true) opens it again.
 */
public class CodeInputView extends EditText {

    public static final int CODE_LENGTH = 6;

    private final List<OnCodeCompleteListener> listeners = new ArrayList<>();

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH && isEnabled()) {
                    setEditable(false);
                    for (OnCodeCompleteListener listener : new ArrayList<>(listeners)) {
                        listener.onCompleted(s.toString());
                    }
                }
            }
        });
    }

    public void addOnCompleteListener(OnCodeCompleteListener listener) {
        listeners.add(listener);
    }

    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    public void setCode(String code) {
        setText(code);
    }
}

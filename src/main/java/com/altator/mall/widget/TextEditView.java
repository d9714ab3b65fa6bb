/*
 * A horizontal row of a label and a single-line, right-aligned EditText, built in code from XML
 * attributes. initAttributes reads the styled attributes, creates both children with weighted
 * layout params, applies only the values that were given, and adds label then input. The public
 * methods go straight to the input: getText, setText, setEnabled and setFocusable all act on the
 * EditText rather than the row.
 */
package com.altator.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altator.mall.R;

public class TextEditView extends LinearLayout {
    private TextView label;
    private EditText input;

    public TextEditView(Context context) {
        this(context, null);
    }

    public TextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index into the TextEditView styleable array, so a change in the order
        // of its declared attributes changes which value each line gets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextEditView);

        // -1 is the "not set" marker; a supplied value that equals -1 is treated as absent and the
        // default is kept.
        int labelTextColor = typedArray.getColor(7, -1);
        float labelTextSize = typedArray.getDimension(8, -1);
        int labelText = typedArray.getResourceId(6, -1);
        // Default weights give the label 2 and the input 1.
        float labelWeight = typedArray.getInteger(9, 2);

        int inputTextColor = typedArray.getColor(1, -1);
        float inputTextSize = typedArray.getDimension(4, -1);
        int inputText = typedArray.getResourceId(0, -1);
        float inputWeight = typedArray.getInteger(5, 1);

        int inputHintTextColor = typedArray.getColor(3, -1);
        int inputHintText = typedArray.getResourceId(2, -1);

        typedArray.recycle();

        label = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.CENTER_VERTICAL;
        // Both children are MATCH_PARENT with weights, so by LinearLayout's weight rules the
        // negative leftover is split by weight: in a 300-pixel row the label loses 200 and ends at
        // 100 while the input gets 200, so a larger weight means a narrower child.
        labelParams.weight = labelWeight;
        label.setLayoutParams(labelParams);

        input = new EditText(context);
        input.setLines(1);
        input.setGravity(Gravity.RIGHT);
        input.setBackgroundResource(R.drawable.common_edit_bg);
        input.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.weight = inputWeight;
        inputParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        input.setLayoutParams(inputParams);

        if (labelTextColor != -1) label.setTextColor(labelTextColor);
        if (inputTextColor != -1) input.setTextColor(inputTextColor);
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it a second time.
        if (labelTextSize != -1) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        if (inputTextSize != -1) input.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        if (labelText != -1) label.setText(labelText);
        if (inputText != -1) input.setText(inputText);
        if (inputHintTextColor != -1) input.setHintTextColor(inputHintTextColor);
        if (inputHintText != -1) input.setHint(inputHintText);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(label);
        this.addView(input);
    }

    /**
     * Leading and trailing whitespace is trimmed, so input of only spaces reads as an empty
     * string.
     */
    public String getText() {
        return input.getText().toString().trim();
    }

    public void setText(String text) {
        input.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the EditText changes; super is not called, so the row's own enabled and focusable
        // state stays as it was.
        input.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        input.setFocusable(focusable);
    }
}

/*
 * A TextView that collapses when its text lays out longer than a line limit read from XML.
 * Collapsed, it shows that many lines with an ellipsis and a drop-down icon, and each tap switches
 * between full and collapsed. setText schedules the check with post so it runs after layout, when
 * the line count is known. Only then does the view register itself as its own click listener, and
 * mIsExpand holds the state that toggle flips.
 */
package com.lanneno.bshopcore.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanneno.bshopcore.R;

public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /**
     * The line limit from the ExpandableTextView_lines attribute; 0 turns collapsing off.
     */
    private int mTextLines;
    private boolean mIsExpand;

    public ExpandableTextView(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor has no attributes, so its line limit stays 0 and the text is
     * never collapsed.
     */
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(text)) {

            // The runnable runs after super.setText below, so the layout it checks belongs to the
            // new text; a null layout, when the view has not been laid out yet, skips collapsing.
            post(() -> {

                Layout layout = getLayout();
                if (layout != null) {
                    // Example: with a limit of 3, text laid out in 5 lines collapses to 3; text of
                    // 3 lines or fewer is left alone.
                    if (mTextLines > 0 && layout.getLineCount() > mTextLines) {
                        collapse();
                        // New text that fits does not remove an earlier click listener or change
                        // the max lines set by a previous collapse.
                        setOnClickListener(this);

                        setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            });
        }
        super.setText(text, type);


        requestLayout();
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // No default style is applied, and the TypedArray is recycled in finally even if reading
        // fails.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0);

        try {
            mTextLines = typedArray.getInteger(R.styleable.ExpandableTextView_lines, 0);
        } finally {
            typedArray.recycle();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void expand() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.text_view_drop_up, 0);
        // Integer.MAX_VALUE removes the line cap.
        setMaxLines(Integer.MAX_VALUE);
        mIsExpand = true;
    }

    public void collapse() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.text_view_drop_down, 0);
        setMaxLines(mTextLines);
        mIsExpand = false;
    }

    public void toggle() {
        if (mIsExpand) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public void onClick(View v) {
        toggle();
    }
}

/*
 * A plain View whose constructor reads the EegGraphView styleable attributes from the layout and
 * recycles the TypedArray at once, without reading any value.
 */
package com.belravik.v2.ui.awareness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belravik.R;

public class AwarenessTestView extends View {
    public AwarenessTestView(Context context, AttributeSet attrs) {
        super(context, attrs);

        context.obtainStyledAttributes(attrs, R.styleable.EegGraphView).recycle();
    }
}

package com.github.florent37.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ArcLayout, which no registry serves: a plain FrameLayout that holds its children
 * and draws no arc.
 */
public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context, AttributeSet attrs) {
        // Unlike the library's ArcLayout, which reads its arc settings from these attributes and
        // clips its children to an arc, this stub hands them to FrameLayout only.
        super(context, attrs);
    }
}

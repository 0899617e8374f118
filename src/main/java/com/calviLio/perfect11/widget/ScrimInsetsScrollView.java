/*
 * Extends ScrollView with only the XML inflation constructor, so layouts can build it.
 */
package com.calviLio.perfect11.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrimInsetsScrollView extends ScrollView {

    public ScrimInsetsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A blank view whose height follows the bottom window insets, so it reserves room under content
 * for whichever is taller, the navigation bar or the on-screen keyboard. Each constructor installs
 * the same insets listener.
 */
package com.belravik.v2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class BottomInsetsView extends View {

    public BottomInsetsView(final Context context) {
        super(context);
        init();
    }

    public BottomInsetsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomInsetsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            // Obtengo los elementos de los insets.
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets keyBoardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Me quedo el mas grande
            int bottomInset = Math.max(navigationBarInsets.bottom, keyBoardInsets.bottom);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = bottomInset;
            view.setLayoutParams(layoutParams);
            return WindowInsetsCompat.CONSUMED;
        });
        // Asks the system to dispatch insets again, so the listener runs even if insets were
        // delivered before it was set.
        ViewCompat.requestApplyInsets(this);
    }

}

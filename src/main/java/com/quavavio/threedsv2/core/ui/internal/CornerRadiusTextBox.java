package com.quavavio.threedsv2.core.ui.internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box of the native challenge screen, whose corners and border follow the
 * TextBoxCustomization.
 */
public class CornerRadiusTextBox extends AppCompatEditText {

    public CornerRadiusTextBox(Activity activity) {
        super(activity);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * A negative radius or width leaves that part unset; a null colour draws the border black.
     */
    public void setCornerRadius(int cornerRadius, int borderWidth, String borderColor) {
        GradientDrawable background = new GradientDrawable();
        // Transparent fill, so only the corners and border are drawn over what lies behind the
        // box.
        background.setColor(Color.TRANSPARENT);
        if (cornerRadius >= 0) {
            background.setCornerRadius(cornerRadius);
        }
        if (borderWidth > 0) {
            // A width of zero or less draws no border; a colour string must be one that
            // Color.parseColor reads, such as "#RRGGBB", or it throws IllegalArgumentException.
            background.setStroke(borderWidth, borderColor != null ? Color.parseColor(borderColor) : Color.BLACK);
        }
        setBackground(background);
    }
}

package com.quavavio.threedsv2.core;

import android.text.TextUtils;

/**
 * ToolbarCustomization class provide functions: get and set background color, set header text and set button text.
 * It is a part of UiCustomization and it is used to customize SDK screens.
 *
 * @see UiCustomization
 */
public class ToolbarCustomization extends Customization {
    private String backgroundColor;
    private String buttonText;
    private String headerText;

    /**
     * A null original gives an empty customization. Fields are copied by reference; all of them
     * are strings or inherited values.
     */
    static ToolbarCustomization copy(ToolbarCustomization original) {
        ToolbarCustomization customization = new ToolbarCustomization();
        if (original != null) {
            customization.textColor = original.textColor;
            customization.textFontName = original.textFontName;
            customization.textFontSize = original.textFontSize;
            customization.backgroundColor = original.backgroundColor;
            customization.buttonText = original.buttonText;
            customization.headerText = original.headerText;
        }
        return customization;
    }

    /**
     * Get ToolbarCustomization background color
     *
     * @return ToolbarCustomization background color
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Get ToolbarCustomization button text
     *
     * @return ToolbarCustomization button text
     */
    public String getButtonText() {
        return buttonText;
    }

    /**
     * Get ToolbarCustomization header text
     *
     * @return ToolbarCustomization header text
     */
    public String getHeaderText() {
        return headerText;
    }

    /**
     * Set ToolbarCustomization background color
     *
     * @param backgroundColor ToolbarCustomization background color
     * @throws InvalidInputException when background color of the toolbar is invalid
     */
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        // A null color is rejected or accepted as isInvalidColor decides. Nothing is stored when
        // it is rejected.
        if (isInvalidColor(backgroundColor))
            throw new InvalidInputException("Invalid ToolbarCustomization background color: " + backgroundColor, null);

        this.backgroundColor = backgroundColor;
    }

    /**
     * Set ToolbarCustomization button text
     *
     * @param buttonText ToolbarCustomization button text
     * @throws InvalidInputException when button text of the toolbar is null or empty.
     */
    public void setButtonText(String buttonText) throws InvalidInputException {
        // TextUtils.isEmpty rejects both null and "". The previous value is kept when the input is
        // rejected.
        if (TextUtils.isEmpty(buttonText))
            throw new InvalidInputException("Invalid ToolbarCustomization button text: " + buttonText, null);

        this.buttonText = buttonText;
    }

    /**
     * Set ToolbarCustomization header text
     *
     * @param headerText ToolbarCustomization header text
     * @throws InvalidInputException when header text of the toolbar is null or empty.
     */
    public void setHeaderText(String headerText) throws InvalidInputException {
        // Same rule as for the button text: null and "" are rejected, and the old header text is
        // kept.
        if (TextUtils.isEmpty(headerText))
            throw new InvalidInputException("Invalid ToolbarCustomization header text: " + headerText, null);

        this.headerText = headerText;
    }
}

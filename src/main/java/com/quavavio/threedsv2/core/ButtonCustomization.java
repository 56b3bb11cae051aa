package com.quavavio.threedsv2.core;

/**
 * Customization object for buttons.
 */
public class ButtonCustomization extends Customization {
    /**
     * -1 means no corner radius was set; the setter accepts only zero or more, so a set value can
     * never be -1.
     */
    private int cornerRadius = -1;
    private String backgroundColor = null;

    //--------------------------------------------------------------------------
    /**
     * Internal use.
     *
     * Creates a copy of the given button customization.
     *
     * @param from
     *            object containing values to copy
     * @return a copy of the button customization.
     */
    static ButtonCustomization copy(ButtonCustomization from) {
        // A null source yields an object with default values rather than null.
        ButtonCustomization parameters = new ButtonCustomization();
        if (from != null) {
            parameters.textFontName = from.textFontName;
            parameters.textFontSize = from.textFontSize;
            parameters.textColor = from.textColor;
            parameters.backgroundColor = from.backgroundColor;
            parameters.cornerRadius = from.cornerRadius;
        }
        return parameters;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the background color in hexadecimal color format.
     *
     * @return the background color in hexadecimal color format.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the corner radius.
     *
     * @return the corner radius.
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the background color in hexadecimal color format.
     *
     * @param backgroundColor
     *            in hexadecimal color format.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        // Only the "#RRGGBB" form is accepted; a null value throws.
        if (isInvalidColor(backgroundColor)) {
            throw new InvalidInputException("Invalid ButtonCustomization background color: " + backgroundColor, null);
        }

        this.backgroundColor = backgroundColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the corner radius.
     *
     * @param cornerRadius
     *            corner radius, not negative.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        if (cornerRadius < 0) {
            throw new InvalidInputException("Invalid ButtonCustomization corner radius: " + cornerRadius, null);
        }

        this.cornerRadius = cornerRadius;
    }
}

package com.quavavio.threedsv2.core;

/**
 * Customization object for labels, including heading text settings.
 */
public class LabelCustomization extends Customization {
    /**
     * The heading defaults match the base text defaults: black, with no font name or size set.
     */
    private String headingTextColor = "#000000";
    private String headingTextFontName = null;
    private int headingTextFontSize = 0;

    //--------------------------------------------------------------------------
    /**
     * Internal use.
     *
     * Creates a copy of the given label customization.
     *
     * @param from
     *            object containing values to copy
     * @return a copy of the label customization.
     */
    static LabelCustomization copy(LabelCustomization from) {
        // A null source yields an object with default values rather than null.
        LabelCustomization parameters = new LabelCustomization();
        if (from != null) {
            parameters.textFontName = from.textFontName;
            parameters.textFontSize = from.textFontSize;
            parameters.textColor = from.textColor;
            parameters.headingTextColor = from.headingTextColor;
            parameters.headingTextFontName = from.headingTextFontName;
            parameters.headingTextFontSize = from.headingTextFontSize;
        }

        return parameters;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the heading text color in hexadecimal format.
     *
     * @return the heading text color in hexadecimal format.
     */
    public String getHeadingTextColor() {
        return headingTextColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the heading text font name.
     *
     * @return the heading text font name.
     */
    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the heading text font size.
     *
     * @return the heading font size.
     */
    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the heading text color in hexadecimal format.
     *
     * @param headingTextColor
     *            the heading text color in hexadecimal format.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setHeadingTextColor(String headingTextColor) throws InvalidInputException {
        if (isInvalidColor(headingTextColor)) {
            throw new InvalidInputException("Invalid LabelCustomization heading text color: " + headingTextColor, null);
        }

        this.headingTextColor = headingTextColor;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the heading text font name.
     *
     * @param headingTextFontName
     *            the heading text font name.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setHeadingTextFontName(String headingTextFontName) throws InvalidInputException {
        if (isInvalidFontName(headingTextFontName)) {
            throw new InvalidInputException("Invalid LabelCustomization heading text font name: " + headingTextFontName, null);
        }

        this.headingTextFontName = headingTextFontName;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the heading text font size.
     *
     * @param headingTextFontSize
     *            the heading text font size.
     * @throws InvalidInputException
     *             if input is invalid.
     */
    public void setHeadingTextFontSize(int headingTextFontSize) throws InvalidInputException {
        if (isInvalidFontSize(headingTextFontSize)) {
            // The message says "text font size" although this is the heading size.
            throw new InvalidInputException("Invalid LabelCustomization text font size: " + headingTextFontSize, null);
        }

        this.headingTextFontSize = headingTextFontSize;
    }
}

package com.quavavio.threedsv2.core;

/**
 * Customizes the look of the SDK's text boxes.
 */
public class TextBoxCustomization extends Customization {
	/**
	 * Builds an independent copy; a null source gives a copy with default values, -1 for the sizes
	 * and a null color.
	 */
	static TextBoxCustomization copy(TextBoxCustomization c) {
		TextBoxCustomization copy = new TextBoxCustomization();

		if (c != null) {
			// Copies the inherited settings as well as this class's own, so the copy keeps the
			// full look of the source.
			copy.textFontName = c.textFontName;
			copy.textFontSize = c.textFontSize;
			copy.textColor = c.textColor;
			copy.borderColor = c.borderColor;
			copy.borderWidth = c.borderWidth;
			copy.cornerRadius = c.cornerRadius;
		}

		return copy;
	}

	/**
	 * A value of -1 means the radius has not been set; the setter accepts 0 or more only, so a set
	 * value is never negative.
	 */
	private int cornerRadius = -1;
	private int borderWidth = -1;
	private String borderColor = null;

	public String getBorderColor() {
		return borderColor;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	/**
	 * Sets the text box border color.
	 *
	 * @param borderColor border colour
	 * @throws InvalidInputException if invalid argument is passed
	 */
	public void setBorderColor(String borderColor) throws InvalidInputException {
		// The color is checked before it is stored, so an invalid value leaves the current color
		// unchanged.
		if (isInvalidColor(borderColor)) {
			throw new InvalidInputException("Invalid TextBoxCustomization border color: " + String.valueOf(borderColor), null);
		}

		this.borderColor = borderColor;
	}

	/**
	 * Sets the text box border width.
	 *
	 * @param borderWidth border width, 0 or more
	 * @throws InvalidInputException if invalid argument is passed
	 */
	public void setBorderWidth(int borderWidth) throws InvalidInputException {
		// Rejects negative widths, so -1 can still stand for "not set".
		if (!(borderWidth >= 0))
			throw new InvalidInputException("Invalid TextBoxCustomization border width: " + String.valueOf(borderWidth), null);

		this.borderWidth = borderWidth;
	}

	/**
	 * Sets the text box corner radius.
	 *
	 * @param cornerRadius corner radius, 0 or more
	 * @throws InvalidInputException if invalid argument is passed
	 */
	public void setCornerRadius(int cornerRadius) throws InvalidInputException {
		if (!(cornerRadius >= 0))
			throw new InvalidInputException("Invalid TextBoxCustomization corner radius: " + String.valueOf(cornerRadius), null);

		this.cornerRadius = cornerRadius;
	}
}

package unnamed;

/**
 * Enum that represents the supported payment cards
 */
public enum CardBrand
{

	/**
	 * Each pattern must match the whole card number with no separators.
	 */
	Diners("30[0-59]\\d{11}|3[689]\\d{12}"),
	/**
	 * Visa matches a 4 followed by 12 to 15 digits, giving 13 to 16 digits in total.
	 */
	Visa("4\\d{12,15}"),
	/**
	 * Mastercard matches 51 to 55 followed by 14 digits, giving 16 digits.
	 */
	Mastercard("5[1-5]\\d{14}");

	public String pattern;

	private CardBrand(String pattern)
	{
		this.pattern = pattern;
	}
}

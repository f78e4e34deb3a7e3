package ch.datatrans.payment;

/**
 * Payment method entry that starts its request at a URL.
 */
public final class PaymentRequest2 extends PaymentMethodItem {

	private String redirectUrl;
	private Integer decimals;
	private int timeoutSeconds;
	private int maxAttempts;
	private String description;

	/**
	 * Default constructor of a payment data entity.
	 */
	protected PaymentRequest2() {
		super(null);
	}

	/**
	 * Formats the value with the payment method's precision; null when the precision is not positive.
	 */
	public String formatAmount() {
		int precision = getPaymentMethod().getPrecision();
		return precision > 0 ? String.format(String.format(messageFormats[0], precision), decimals) : null;
	}

	CardPaymentMethod createTransaction(RefundResponse response) {
		return new CardPaymentMethod(getPaymentMethod(), response.getResult(), response.getDetails(), timeoutSeconds, maxAttempts, description);
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	/**
	 * Creates a copy of this payment data.
	 */
	@Override
	public PaymentRequest2 clone() {
		return (PaymentRequest2) super.clone();
	}

	private static final String[] messageFormats;

	static {
		String[] encoded = {"", "", "", "", "", ""};
		String[] decoded = new String[encoded.length];

		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int length = chars.length;
			int i = 0;

			do {
				chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 79 : (i % 5) == 1 ? 78 : (i % 5) == 2 ? 62 : (i % 5) == 3 ? 91 : 115));
				i++;
			} while (i < length);

			decoded[n] = new String(chars).intern();
		}

		messageFormats = decoded;

	}
}

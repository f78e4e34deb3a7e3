package ch.datatrans.payment;

import java.util.List;

/**
 * Callback receiving loaded payment methods
 */
interface PaymentListener extends ErrorCallback {
	
	/**
	 * @param token the payment
	 * @param methods the loaded payment methods
	 * @param settings the merchant settings
	 */
	void onMethodsLoaded(Payment token, List<PaymentMethodItem> methods, ReturnUrls settings);

	/**
	 * @param token the alias selection
	 * @param settings the merchant settings
	 */
	void onAliasSelectionLoaded(AliasSelection token, ReturnUrls settings);
}

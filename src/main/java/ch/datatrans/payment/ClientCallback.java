package ch.datatrans.payment;

/**
 * Callback receiving a string value
 */
interface ClientCallback {
	
	public void onResult(String result);
}

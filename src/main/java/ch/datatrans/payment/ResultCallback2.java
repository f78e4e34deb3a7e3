package ch.datatrans.payment;

/**
 * Basic callback interface handling a result
 */
interface ResultCallback2 {

	/**
	 * Function to be called on occurrence of some response
	 *
	 * @param result defined result
	 */
	void onResult(String result);

}

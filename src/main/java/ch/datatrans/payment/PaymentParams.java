/*
 * Holds optional merchant, reference number, signature and language values set through setters,
 * and copies the ones that are set into a request parameter map. Each key is the shared prefix at
 * STRINGS[4] followed by a field-specific name from the same table. Fields left null add nothing
 * to the map.
 */
package ch.datatrans.payment;

import java.util.Map;

public class PaymentParams {
	/**
	 * Filled once at class load: indexes 0 to 3 are the per-field key names and index 4 is the
	 * prefix shared by all four keys.
	 */
	private static final String[] STRINGS;
	private String merchantId;
	private String referenceNumber;
	private String signature;
	private String language;

	static {
		String[] decoded = new String[5];
		String encoded = "";
		int state = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int pending;
			if (length <= 1) {
				pending = 1;
			} else {
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int next = pos;
					while (true) {
						char ch = chars[pos];
						int keyIndex = next % 5;
						chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 92 : 34 : 103 : 69 : 122));
						next++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = next;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					if (state != 0) {
						if (state != 1) {
							if (state != 2) {
								if (state == 3) {
									decoded[slot] = value;
									STRINGS = decoded;
									break decode;
								}
								decoded[slot] = value;
								encoded = "";
								state = 0;
								slot = 1;
							} else {
								decoded[slot] = value;
								slot = 4;
								encoded = "";
								state = 3;
							}
						} else {
							decoded[slot] = value;
							encoded = "";
							slot = 3;
							state = 2;
						}
					} else {
						decoded[slot] = value;
						encoded = "";
						slot = 2;
						state = 1;
					}
					break;
				}
				pending = 1;
			}
		}
	}

	/**
	 * Adds the parameters that are set to the map
	 */
	protected void addToMap(Map<String, String> params) {
		String prefix = STRINGS[4];

		// Each field has its own key, so the calls do not overwrite each other; a key already in
		// the map from the caller is replaced.
		putIfPresent(params, prefix, STRINGS[1], merchantId);
		putIfPresent(params, prefix, STRINGS[0], referenceNumber);
		putIfPresent(params, prefix, STRINGS[3], signature);
		putIfPresent(params, prefix, STRINGS[2], language);
	}

	/**
	 * Null values are skipped rather than stored, so after setSignature(null) no signature key is
	 * added and any existing one is left as it was.
	 */
	private void putIfPresent(Map<String, String> params, String prefix, String key, String value) {
		if (value != null) {
			params.put(prefix + key, value);
		}
	}

	/**
	 * Passing null marks the field as unset for addToMap.
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}

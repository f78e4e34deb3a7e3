/*
 * Holds a content type and a body byte array. The map constructor builds the body by encoding the
 * parameters as a query string and taking its bytes.
 */
package ch.datatrans.payment;

import app.tls.QueryEncoder;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

final class SignedRequest {

	String contentType;
	byte[] body;
	
	private static final String errorMessage;

	SignedRequest(String contentType, byte[] body) {
		this.contentType = contentType;
		this.body = body;
	}
	
	private static byte[] encodeParams(Map<String, List<String>> params, String encoding) {
		try {
			// The encoding argument goes to buildQuery, but getBytes without an argument uses the
			// platform default charset. An unsupported encoding is rethrown as an unchecked
			// WrappedException.
			return QueryEncoder.buildQuery(params, encoding).getBytes();
		} catch (UnsupportedEncodingException e) {
			throw new WrappedException(errorMessage, e);
		}
	}
	
	SignedRequest(String contentType, Map<String, List<String>> params, String encoding) {
		this(contentType, encodeParams(params, encoding));
	}
	
	byte[] getBody() {
		return body;
	}

	String getContentType() {
		return contentType;
	}

	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int i = 0;

		do {
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 75 : (i % 5) == 1 ? 117 : (i % 5) == 2 ? 105 : (i % 5) == 3 ? 78 : 13));
			i++;
		} while (i < length);

		errorMessage = new String(chars).intern();
	}
}

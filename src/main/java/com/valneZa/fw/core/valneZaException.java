/*
 * Carries the message and the code apart from the Throwable message. The constructor that takes
 * only a cause sets the code to 2, and the one that takes only a code leaves the cause null.
 */
package com.valneZa.fw.core;

/**
 * The framework's checked exception: a message for the user and an error code that the models
 * pass on to their screens (1 shows the message, 2 only logs it).
 */
public class valneZaException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String m_errorMessage;
	private final int m_errorCode;

	public valneZaException(String p_errorMessage, Throwable p_cause) {
		this(p_errorMessage, 2, p_cause);
	}

	public valneZaException(String p_errorMessage, int p_errorCode) {
		this(p_errorMessage, p_errorCode, null);
	}

	public valneZaException(String p_errorMessage, int p_errorCode, Throwable p_cause) {
		super(p_errorMessage, p_cause);
		m_errorMessage = p_errorMessage;
		m_errorCode = p_errorCode;
	}

	/**
	 * The same text as getMessage, kept in its own field.
	 */
	public String getErrorMessage() {
		return m_errorMessage;
	}

	public int getErrorCode() {
		return m_errorCode;
	}
}

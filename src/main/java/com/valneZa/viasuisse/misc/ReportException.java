/*
 * Checked exception carrying a detail message together with its underlying cause.
 */
package com.valneZa.viasuisse.misc;

public class ReportException extends Exception
{
	public ReportException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}

	private static final long serialVersionUID = 1L;
}

package com.valneZa.fw.core;

public class CustomLogHandler {

	/**
	 * Static fields shared by all callers, so concurrent calls to getErrorDetail overwrite each
	 * other's values.
	 */
	private static String m_className, m_fullClassName, m_methodName;
	private static int m_lineNumber;
	
	/**
	 * Print debug log.
	 * 
	 * @param p_tag defines tag string.
	 * @param p_message defines message string.
	 */
	public static void printDebuglog(String p_tag, String p_message) {
	}

	/**
	 * Print info log.
	 * 
	 * @param p_tag defines tag string.
	 * @param p_message defines message string.
	 */
	public static void printInfolog(String p_tag, String p_message) {
	}

	/**
	 * Print error log with tag.
	 * 
	 * @param p_tag defines tag string.
	 * @param p_message defines message string.
	 */
	public static void printErrorlog(String p_tag, String p_message) {
	}

	/**
	 * Print error exception.
	 * 
	 * @param e the exception object.
	 */
	public static void printErrorlog(Throwable e) {
	}

	/**
	 * Get error details with error.
	 * 
	 * @param p_crash the object of Throwable.
	 */
	private static void getErrorDetail(Throwable p_crash) {

		// Reads the top stack frame. An exception with an empty stack trace makes index 0 throw
		// ArrayIndexOutOfBoundsException.
		m_fullClassName = p_crash.getStackTrace()[0].getClassName();
		// Drops the package: "a.b.Foo" becomes "Foo". A name without a dot stays whole, because
		// lastIndexOf returns -1 and substring starts at 0.
		m_className = m_fullClassName.substring(m_fullClassName.lastIndexOf(".") + 1);
		m_methodName = p_crash.getStackTrace()[0].getMethodName();
		m_lineNumber = p_crash.getStackTrace()[0].getLineNumber();
	}
}

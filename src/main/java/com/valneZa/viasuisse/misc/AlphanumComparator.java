/*
 * Natural-order comparator: both names are split into alternating runs of digits and non-digits,
 * which are compared pairwise. A null name counts as empty.
 */
package com.valneZa.viasuisse.misc;

import com.valneZa.viasuisse.vo.PushCategory;

import java.util.Comparator;

/**
 * Orders push categories by name with runs of digits compared as numbers, so "A2" comes before
 * "A10".
 */
public class AlphanumComparator implements Comparator<PushCategory> {

	/**
	 * Returns the longest run from p_start whose characters are all digits or all non-digits; it
	 * needs p_start inside the string.
	 */
	private static String chunk(String p_text, int p_start) {
		boolean m_digit = Character.isDigit(p_text.charAt(p_start));
		int m_end = p_start + 1;
		while (m_end < p_text.length() && Character.isDigit(p_text.charAt(m_end)) == m_digit) m_end++;
		return p_text.substring(p_start, m_end);
	}

	@Override
	public int compare(PushCategory p_lhs, PushCategory p_rhs) {
		String m_left = Strings.checkNull(p_lhs.categoryName);
		String m_right = Strings.checkNull(p_rhs.categoryName);
		int m_i = 0, m_j = 0;
		while (m_i < m_left.length() && m_j < m_right.length()) {
			String m_a = chunk(m_left, m_i);
			String m_b = chunk(m_right, m_j);
			m_i += m_a.length();
			m_j += m_b.length();
			int m_result;
			if (Character.isDigit(m_a.charAt(0)) && Character.isDigit(m_b.charAt(0))) {
				// Between two digit runs the longer one is larger, so "10" beats "9". Equal
				// lengths are compared character by character, so the text order matches numeric
				// order.
				m_result = m_a.length() - m_b.length();
				if (m_result == 0) m_result = m_a.compareTo(m_b);
			} else {
				// A text run against text, or against digits, compares ignoring case.
				m_result = m_a.compareToIgnoreCase(m_b);
			}
			if (m_result != 0) return m_result;
		}
		// When one name is a prefix of the other, the shorter sorts first: "A" against "A1" gives
		// 0 minus 1, which is -1.
		return (m_left.length() - m_i) - (m_right.length() - m_j);
	}
}

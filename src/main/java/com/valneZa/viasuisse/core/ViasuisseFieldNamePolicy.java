/*
 * Gson naming strategy for the value objects: it removes a leading "m_" and upper-cases the first
 * remaining character.
 */
package com.valneZa.viasuisse.core;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/** Maps the value objects' fields to the server's names: m_catID is "CatID", m_name is "Name". */
public class ViasuisseFieldNamePolicy implements FieldNamingStrategy {
	@Override
	public String translateName(Field p_field) {
		String m_name = p_field.getName();
		if (m_name.startsWith("m_")) m_name = m_name.substring(2);
		// A field named exactly "m_" leaves an empty name, which is returned as is, without
		// calling charAt(0).
		return m_name.isEmpty() ? m_name : Character.toUpperCase(m_name.charAt(0)) + m_name.substring(1);
	}
}

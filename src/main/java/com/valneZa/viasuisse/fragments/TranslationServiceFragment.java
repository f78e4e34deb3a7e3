/*
 * Fragment that shows a fixed layout and reports a constant analytics name.
 */
package com.valneZa.viasuisse.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneZa.viasuisse.R;

/**
 * The TCS flavour's translation service page: what the service offers and its number.
 */
public class TranslationServiceFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState) {
		// The last argument is false because the fragment framework adds the returned view to the
		// container itself.
		return p_inflater.inflate(R.layout.translation_service_layout, p_container, false);
	}

	@Override
	public String getAnalyticsEventName() {
		// Constant name, independent of language or state.
		return "TranslationService";
	}
}

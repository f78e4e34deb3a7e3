/*
 * Cluster icon factory for the map extensions library. Each call draws a fresh bitmap sized 40
 * density-independent pixels: a filled circle with the marker count centred in white. The icon is
 * anchored at its centre.
 */
package com.valneZa.viasuisse.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

import pl.mg6.android.maps.extensions.ClusterOptions;
import pl.mg6.android.maps.extensions.ClusterOptionsProvider;
import pl.mg6.android.maps.extensions.Marker;

/**
 * Shows a cluster of map pins as a red circle with the number of pins in it.
 */
public class ViasuisseClusterOptionsProvider implements ClusterOptionsProvider {
	private final Resources m_resources;

	public ViasuisseClusterOptionsProvider(Resources p_resources) {
		m_resources = p_resources;
	}

	@Override
	public ClusterOptions getClusterOptions(List<Marker> p_markers) {
		// For example, a density of 2.0 gives an 80 by 80 pixel bitmap.
		int m_size = (int) (40 * m_resources.getDisplayMetrics().density);
		Bitmap m_bitmap = Bitmap.createBitmap(m_size, m_size, Bitmap.Config.ARGB_8888);
		Canvas m_canvas = new Canvas(m_bitmap);
		Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setColor(Color.rgb(0xC0, 0x1E, 0x1E));
		m_canvas.drawCircle(m_size / 2f, m_size / 2f, m_size / 2f, m_paint);
		m_paint.setColor(Color.WHITE);
		// About 40% of the side, so 32 pixels text on an 80 pixel icon.
		m_paint.setTextSize(m_size / 2.5f);
		m_paint.setTextAlign(Paint.Align.CENTER);
		// Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// and centres the glyphs vertically.
		m_canvas.drawText(String.valueOf(p_markers.size()), m_size / 2f, m_size / 2f - (m_paint.descent() + m_paint.ascent()) / 2,
				m_paint);
		// A 0.5, 0.5 anchor puts the circle's centre on the cluster position.
		return new ClusterOptions().icon(BitmapDescriptorFactory.fromBitmap(m_bitmap)).anchor(0.5f, 0.5f);
	}
}

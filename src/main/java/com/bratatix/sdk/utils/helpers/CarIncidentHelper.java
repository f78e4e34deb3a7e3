/*
 * Maps car traffic incident data to display values: an incident type code to a glyph and font
 * pair, and a severity level to a color integer.
 */
package com.bratatix.sdk.utils.helpers;

import android.graphics.Color;

import com.bratatix.sdk.R;

public class CarIncidentHelper {

    public static FaIcon.IconProp getIconForCarIncident(int incidentType)
    {
        switch (incidentType){
            case 1: return new FaIcon.IconProp("\uf071", R.font.fa_solid);
            case 2: return new FaIcon.IconProp("\uf12a", R.font.fa_solid);
            case 3: return new FaIcon.IconProp("\uf018", R.font.fa_solid);
            case 4: return new FaIcon.IconProp("\uf1b9", R.font.fa_solid);
            case 5: return new FaIcon.IconProp("\uf0c2", R.font.fa_solid);
            case 6: return new FaIcon.IconProp("\uf007", R.font.fa_solid);
            // Unknown incident types fall back to the same glyph as type 2, so the method never
            // returns null.
            default: return new FaIcon.IconProp("\uf12a", R.font.fa_solid);
        }
    }

    /**
     * Severities 0 and 1 give black, 2 and 3 give the custom color rgb(200,109,59), and 4 gives
     * red. Any other value, including negative ones, also falls through to black.
     */
    public static int getIncidentSeverityColor(int severity)
    {
        switch (severity){
            case 0:
            case 1:
                return Color.BLACK;
            case 2:
            case 3:
                return Color.rgb(200,109,59);

            case 4:
                return Color.RED;
        }

        return Color.BLACK;
    }

}

/*
 * Maps a transport type to a glyph code and to the font resource that draws it, with related types
 * sharing one glyph. Layout uses the result as its last icon source, after the image maps. A null
 * result means the type has no glyph here.
 */
package com.bratatix.sdk.utils.helpers;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;

public class FaIcon {

    /**
     * Pairs a glyph code point string with the R.font resource id that contains it. Both fields
     * are public and mutable.
     */
    public static class IconProp {
        public String unicode;
        public int font;

        public IconProp(String unicode, int font) {
            this.unicode = unicode;
            this.font = font;
        }
    }

    /**
     * Builds a new IconProp on each call. For example, carpooling falls through to the same
     * solid-font glyph as car, while change is the only case that uses the regular font. A null
     * transportType throws from the enum switch.
     */
    public static IconProp getIconProp(TransportType transportType) {
        switch (transportType) {
            case car:
            case carsharing:
            case carrental:
            case carpooling:
                return new IconProp("\uf1b9", R.font.fa_solid);
            case train:
            case genericpubtrans:
                return new IconProp("\uf238", R.font.fa_solid);
            case bus:
            case shuttle:
            case coach:
                return new IconProp("\uf207", R.font.fa_solid);
            case subway:
            case tram:
                return new IconProp("\uf239", R.font.fa_solid);
            case bike:
            case ebike:
            case bikesharing:
                return new IconProp("\uf206", R.font.fa_solid);
            case boat:
                return new IconProp("\uf21a", R.font.fa_solid);
            case taxi:
                return new IconProp("\uf1ba", R.font.fa_solid);
            case change:
                return new IconProp("\uf017", R.font.fa_regular);
            case walking:
                return new IconProp("\uf554", R.font.fa_solid);
            case plane:
                return new IconProp("\uf072", R.font.fa_solid);
            case parking:
            case parkandr:
            case carandpark:
            case bikeandr:
            case airportparking:
                return new IconProp("\uf540", R.font.fa_solid);
            case videoconference:
                return new IconProp("\uf03d", R.font.fa_solid);
            // Types not listed, such as funicular or cableway, return null, so callers must check
            // before use.
            default:
                return null;
        }
    }

}

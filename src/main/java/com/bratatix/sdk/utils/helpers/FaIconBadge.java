/*
 * Holds a lookup table from transport type to the small badge drawn over a transport icon: a
 * background colour, a text colour, one character and an optional font. A static initializer fills
 * the table once. Types without an entry get no type badge, and defaultStyle supplies the red
 * badge used for leg counts.
 */
package com.bratatix.sdk.utils.helpers;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;

import java.util.HashMap;
import java.util.Map;

public class FaIconBadge {

    /**
     * A public, mutable HashMap. Entries added elsewhere change every later lookup that Layout
     * makes.
     */
    public static final Map<TransportType, BadgeStyle> BadgeStyles = new HashMap<>();

    /**
     * The fields hold resource ids (R.color, R.font) rather than resolved colours, so applying a
     * style needs a Context to resolve them.
     */
    static final class BadgeStyle {


        private final Integer color;
        private final Integer fontResource;
        private final Character text;
        private final Integer textColor;

        /**
         * Leaves fontResource null, which tells Layout.applyBadgeStyle to keep the badge's current
         * typeface.
         */
        public BadgeStyle(Integer color, Integer textColor, Character text) {
            this.color = color;
            this.textColor = textColor;
            this.text = text;
            this.fontResource = null;
        }

        public BadgeStyle(Integer color, Integer textColor, Character text, Integer fontResource) {
            this.color = color;
            this.textColor = textColor;
            this.text = text;
            this.fontResource = fontResource;
        }

        /**
         * Callers overwrite the '0' text with the leg count, as Layout does right after applying
         * this style.
         */
        public static BadgeStyle defaultStyle() {
            return new BadgeStyle(R.color.red, R.color.white, '0');
        }

        public Integer getColor() {
            return color;
        }

        public Integer getFontResource() {
            return fontResource;
        }

        public Character getText() {
            return text;
        }

        public Integer getTextColor() {
            return textColor;
        }
    }

    static {
        BadgeStyles.put(TransportType.taxi, new BadgeStyle(R.color.yellow, R.color.black, 'T'));
        BadgeStyles.put(TransportType.bikesharing, new BadgeStyle(R.color.purple, R.color.black, 'P'));
        BadgeStyles.put(TransportType.carpooling, new BadgeStyle(R.color.blue, R.color.white, 'S'));
        BadgeStyles.put(TransportType.coach, new BadgeStyle(R.color.red, R.color.white, 'C'));
        BadgeStyles.put(TransportType.carrental, new BadgeStyle(R.color.red, R.color.white, 'R'));
        BadgeStyles.put(TransportType.carsharing, new BadgeStyle(R.color.red, R.color.white, 'm'));
        // ebike is the only entry with a font resource, so its character is drawn in
        // R.font.fa_solid rather than in the badge's existing typeface.
        BadgeStyles.put(TransportType.ebike, new BadgeStyle(R.color.orange, R.color.white, '\uf0e7', R.font.fa_solid));

    }

}

/*
 * Chooses a direction icon for a car routing maneuver. getIconForManeuverType sorts an integer
 * maneuver code into one of four CarDirectionType buckets and looks that bucket up in a static
 * table of glyph, font and rotation values.
 */
package com.bratatix.sdk.utils.helpers;

import com.bratatix.sdk.R;

import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

public class CarDirection {

    /**
     * The icon objects are shared and have setters, so changing a returned icon changes it for
     * every later caller.
     */
    public static final Map<CarDirectionType, CarDirectionIcon> CarDirectionIconsMap;
    static {
        CarDirectionIconsMap = new HashMap<>();

        CarDirectionIconsMap.put(CarDirectionType.straight, new CarDirectionIcon("\uf062", R.font.fa_regular, 0.0f));
        CarDirectionIconsMap.put(CarDirectionType.turn_right, new CarDirectionIcon("\uf3be", R.font.fa_solid, -90.0f));
        CarDirectionIconsMap.put(CarDirectionType.turn_left, new CarDirectionIcon("\uf3bf", R.font.fa_solid, -90.0f));
        // Because none maps to null, a null from the lookup means no icon should be drawn.
        CarDirectionIconsMap.put(CarDirectionType.none, null);
    }

    public enum CarDirectionType {
        straight, turn_left, turn_right, none
    }

    // maps a maneuver type code to its direction icon (null for none)
    public static CarDirectionIcon getIconForManeuverType(int maneuverType)
    {
        // Any code not listed in the switch keeps this default. It therefore returns null, exactly
        // as the explicit 4, 25, 26 and 27 cases do.
        CarDirectionType directionType = CarDirectionType.none;

        switch (maneuverType){
            case 4:
            case 25:
            case 26:
            case 27:
                directionType = CarDirectionType.none;
                break;
            case 1:
            case 8:
            case 9:
            case 11:
            case 16:
                directionType = CarDirectionType.straight;
                break;
            case 10:
            case 20:
                directionType = CarDirectionType.turn_right;
                break;
            case 15:
                directionType = CarDirectionType.turn_left;
                break;
        }

        return CarDirectionIconsMap.get(directionType);
    }

    /**
     * The constructor is package-private, so only classes in this package can create icons. faFont
     * has no setter and cannot change after construction.
     */
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Getter
    static class CarDirectionIcon {
        @Setter String faUnicode; // FontAwesome glyph
        int faFont; // resource to font file (FontAwesome)
        @Setter float rotation;
    }

}

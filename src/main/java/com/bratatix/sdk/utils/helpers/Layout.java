/*
 * Static helpers that turn journey and transport data into views: rows of transport icons with
 * badges, a three-slot journey summary and car maneuver arrows, plus small number and text
 * formatters. setJourneySummaryDiagram and the setVehiclesView methods all funnel into
 * setVehiclesViewFromTransportInfos. That method picks an icon source for each transport type and
 * draws badges from FaIconBadge through applyBadgeStyle. Icon choice and number locale both read
 * the global Configuration at call time.
 */
package com.bratatix.sdk.utils.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.Maneuver;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.services.Configuration;

import java.util.ArrayList;
import java.util.List;

public class Layout {

    /**
     * The direction used by the three-argument setVehiclesViewFromJourney overload.
     */
    private final static Direction defaultDirection = Constants.DEFAULT_DIRECTION;

    /**
     * Copies a style onto a badge TextView: the text, the text colour, the background fill and,
     * when one is set, the font. The cast requires the badge background to be a GradientDrawable,
     * and the style's text and colour ids must be non-null to unbox.
     */
    public static void applyBadgeStyle(TextView badge, FaIconBadge.BadgeStyle style, Context context) {
        badge.setText(Character.toString(style.getText()));
        badge.setTextColor(ContextCompat.getColor(context, style.getTextColor()));
        ((GradientDrawable) badge.getBackground()).setColor(ContextCompat.getColor(context, style.getColor()));
        Integer fontResource = style.getFontResource();
        if (fontResource != null) {
            badge.setTypeface(ResourcesCompat.getFont(context, fontResource));
        }

    }

    /**
     * Parses the string as a float and delegates to the float overload. A non-numeric string
     * throws NumberFormatException. For example, "3.14159" becomes "3.14" in an English locale.
     */
    public static String decimalFormat(String val) {
        return decimalFormat(Float.parseFloat(val));
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size. It
     * needs a positive intrinsic width and height, because createBitmap rejects sizes of zero or
     * less.
     */
    public static Bitmap getBitmap(int drawableResId, Context context) {
        Drawable drawable = context.getResources().getDrawable(drawableResId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds must be set before draw; a drawable's bounds start empty, so without this it
        // draws nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a drawable resource name, not an id, and picks the set from the isUseCFFIcons flag.
     * In both sets every unmatched type falls back to the bus icon.
     */
    public static String getTransportIconPoiName(TransportType transportType) {
        if (Configuration.isUseCFFIcons()){
            if (transportType == TransportType.train) {
                return "iconpoi_cff_train";
            } else if (transportType == TransportType.boat) {
                return  "iconpoi_cff_boat";
            } else if (transportType == TransportType.tram) {
                // In this set tram shares the train name, while the grey set below gives tram a
                // subway icon.
                return "iconpoi_cff_train";
            } else if (transportType == TransportType.funicular) {
                return "iconpoi_cff_fun";
            } else if (transportType == TransportType.cableway) {
                return "iconpoi_cff_cab";
            } else if (transportType == TransportType.bus) {
                return "iconpoi_cff_bus";
            } else if (transportType == TransportType.bikesharing) {
                return "iconpoi_cff_bike";
            } else if (transportType == TransportType.carrental || transportType == TransportType.carsharing) {
                return "iconpoi_cff_car";
            } else {
                return "iconpoi_cff_bus";
            }
        } else {
            if (transportType == TransportType.train) {
                return "iconpoi_grey_train";
            } else if (transportType == TransportType.boat) {
                return  "iconpoi_grey_boat";
            } else if (transportType == TransportType.tram) {
                return "iconpoi_grey_subway";
            } else if (transportType == TransportType.funicular) {
                return "iconpoi_grey_fun";
            } else if (transportType == TransportType.cableway) {
                return "iconpoi_grey_cab";
            } else if (transportType == TransportType.bus) {
                return "iconpoi_grey_bus";
            } else if (transportType == TransportType.bike || transportType == TransportType.ebike || transportType == TransportType.bikesharing) {
                return "iconpoi_grey_biking";
            } else if (transportType == TransportType.carrental) {
                // carrental maps to a name without the iconpoi_grey_ prefix, unlike the names
                // around it.
                return "car_rental";
            } else if (transportType == TransportType.carsharing) {
                return "iconpoi_grey_car";
            } else {
                return "iconpoi_grey_bus";
            }
        }
    }

    /**
     * Shows the maneuver's glyph in the TextView and sets its rotation and margins. The view's
     * layout params must be LinearLayout.LayoutParams; they are edited in place and then set back.
     */
    public static void setCarDirection(TextView txtview, Maneuver maneuver) {
        CarDirection.CarDirectionIcon carDirectionIcon = CarDirection.getIconForManeuverType(maneuver.getType());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtview.getLayoutParams();

        Typeface faReg = ResourcesCompat.getFont(txtview.getContext(),R.font.fa_regular);
        Typeface faReg5 =  ResourcesCompat.getFont(txtview.getContext(),R.font.fa_solid);


        if (carDirectionIcon != null) {
            txtview.setText(carDirectionIcon.getFaUnicode());
            txtview.setTypeface(ResourcesCompat.getFont(txtview.getContext(),carDirectionIcon.getFaFont()));

            // Rotated icons get only a left margin. Unrotated icons reset the rotation to 0, so a
            // reused view drops an earlier rotation, and take the other margin set. All margins
            // are raw pixel values.
            if (carDirectionIcon.getRotation() != 0.0) {
                txtview.setRotation(carDirectionIcon.getRotation());
                params.setMargins(8, 0, 0, 0);
                txtview.setLayoutParams(params);
            } else {
                txtview.setRotation(0);
                params.setMargins(14, 8, -5, 0);
                txtview.setLayoutParams(params);
            }
        } else {
            // Unknown maneuver types clear the text but keep the rotation and typeface from any
            // earlier use of the view.
            txtview.setText("");
            params.setMargins(8, 0, 0, 0);
            txtview.setLayoutParams(params);
        }
    }

    /**
     * Clears the container, inflates the summary layout into it and fills one vehicle group per
     * list entry, hiding the unused groups and separators. Only sizes 1 to 3 are handled. For any
     * other size the groups stay as inflated and no icons are added.
     */
    public static void setJourneySummaryDiagram(ViewGroup containerView, List<TransportInformation> transportInfoList, Context context) {
        containerView.removeAllViews();

        // With attachToRoot set to true, inflate returns the container itself, so the findViewById
        // calls below search the newly added layout.
        View journey_summary_view = LayoutInflater.from(context).inflate(R.layout.journey_summary_diagram, containerView, true);
        ViewGroup vehicles1 = journey_summary_view.findViewById(R.id.vehicles1);
        ViewGroup vehicles2 = journey_summary_view.findViewById(R.id.vehicles2);
        ViewGroup vehicles3 = journey_summary_view.findViewById(R.id.vehicles3);
        View separator1 = journey_summary_view.findViewById(R.id.separator1);
        View separator2 = journey_summary_view.findViewById(R.id.separator2);

        if (transportInfoList.size() == 1) {
            setVehiclesViewFromTransportInfo(vehicles1, transportInfoList.get(0), context);
            vehicles2.setVisibility(View.GONE);
            vehicles3.setVisibility(View.GONE);
            separator1.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }
        // With two entries separator1 is left visible, and only the third group and separator2 are
        // hidden.
        if (transportInfoList.size() == 2) {
            setVehiclesViewFromTransportInfo(vehicles1, transportInfoList.get(0), context);
            setVehiclesViewFromTransportInfo(vehicles2, transportInfoList.get(1), context);
            vehicles3.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }
        if (transportInfoList.size() == 3) {
            setVehiclesViewFromTransportInfo(vehicles1, transportInfoList.get(0), context);
            setVehiclesViewFromTransportInfo(vehicles2, transportInfoList.get(1), context);
            setVehiclesViewFromTransportInfo(vehicles3, transportInfoList.get(2), context);
        }
    }

    public static void setVehiclesViewFromJourney(ViewGroup vehicleView, Journey journey, Context context) {
        setVehiclesViewFromJourney(vehicleView, journey, context, defaultDirection);
    }

    /**
     * Wraps one TransportInformation in a single-element list so that the shared list renderer
     * does all the work.
     */
    public static void setVehiclesViewFromTransportInfo(ViewGroup vehicleView, TransportInformation transportInfo, Context context) {
        List<TransportInformation> transportInfos = new ArrayList<>();
        transportInfos.add(transportInfo);
        setVehiclesViewFromTransportInfos(vehicleView, transportInfos, context);
    }

    public static void setVehiclesViewFromTransportInfos(ViewGroup vehicleView, List<TransportInformation> transportInfos, Context context) {
        //Handling: if something went wrong stop diagram draw but maybe error handling?
        if (vehicleView == null) return;

        // Old icons are removed first, so repeated calls replace the row rather than append to it.
        vehicleView.removeAllViews();

        for (TransportInformation meanType : transportInfos) {
            // A type missing from CFFIcons still falls through to Icons and then FaIcon when the
            // flag is on. The first source with an entry wins.
            if (Configuration.isUseCFFIcons() && CustomIcon.CFFIcons.get(meanType.getType()) != null) {
                int nTransportLegs = meanType.getNumTransportLegs();
                final View view = LayoutInflater.from(context).inflate(R.layout.transport_icon_custom_with_badge, null, false);

                ((ImageView) view.findViewById(R.id.icon)).setImageResource(CustomIcon.CFFIcons.get(meanType.getType()));
                TextView badge = view.findViewById(R.id.badge);

                // More than one leg shows the count; for example, 3 legs renders "3" on the red
                // default badge. With one leg or none, the badge keeps the visibility it has in
                // the layout.
                if (nTransportLegs > 1) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyle.defaultStyle(), context);

                    badge.setText(String.valueOf(nTransportLegs));
                    badge.setVisibility(View.VISIBLE);

                    // This branch shifts the whole icon down by 5 when a badge shows, whereas the
                    // other branches offset only the count badge, by 8 and 12.
                    view.setTranslationY(5f);
                }

                // A type-specific style is applied after the count, so it replaces the count text.
                // For example, a taxi with 2 legs shows 'T', not '2'.
                if (FaIconBadge.BadgeStyles.get(meanType.getType()) != null) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyles.get(meanType.getType()), context);
                    badge.setVisibility(View.VISIBLE);
                    view.setTranslationY(5f);
                }

                view.setPadding(2, 2, 2, 2);

                vehicleView.addView(view);
            } else if (CustomIcon.Icons.get(meanType.getType()) != null) {
                int nTransportLegs = meanType.getNumTransportLegs();
                // Inflated with a null parent, so the root's layout attributes are not applied;
                // addView then gives the view the container's default params.
                final View view = LayoutInflater.from(context).inflate(R.layout.transport_icon_custom_with_badge, null, false);

                ((ImageView) view.findViewById(R.id.icon)).setImageResource(CustomIcon.Icons.get(meanType.getType()));
                TextView badge = view.findViewById(R.id.badge);

                if (nTransportLegs > 1) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyle.defaultStyle(), context);

                    badge.setText(String.valueOf(nTransportLegs));
                    badge.setVisibility(View.VISIBLE);

                    badge.setTranslationX(8f);
                    badge.setTranslationY(12f);
                }

                if (FaIconBadge.BadgeStyles.get(meanType.getType()) != null) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyles.get(meanType.getType()), context);
                    // In this branch a type badge gets the 8 and 12 offset only if the leg-count
                    // branch also ran, because translation is set only there.
                    badge.setVisibility(View.VISIBLE);
                }

                view.setPadding(2, 2, 2, 2);

                vehicleView.addView(view);
            } else if (FaIcon.getIconProp(meanType.getType()) != null) {
                FaIcon.IconProp iconProp = FaIcon.getIconProp(meanType.getType());

                int nTransportLegs = meanType.getNumTransportLegs();
                final View view = LayoutInflater.from(context).inflate(R.layout.transport_icon_with_badge, null, false);

                TextView icon = view.findViewById(R.id.icon);
                icon.setText(iconProp.unicode);
                icon.setTypeface(ResourcesCompat.getFont(context, iconProp.font));
                // setTextSize(float) takes sp, so the glyph is 20sp.
                icon.setTextSize(20);

                TextView badge = view.findViewById(R.id.badge);

                if (nTransportLegs > 1) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyle.defaultStyle(), context);

                    badge.setText(String.valueOf(nTransportLegs));
                    badge.setVisibility(View.VISIBLE);

                    badge.setTranslationX(8f);
                    badge.setTranslationY(12f);
                }

                if (FaIconBadge.BadgeStyles.get(meanType.getType()) != null) {
                    applyBadgeStyle(badge, FaIconBadge.BadgeStyles.get(meanType.getType()), context);
                    badge.setVisibility(View.VISIBLE);
                }

                view.setPadding(2, 2, 2, 2);
                vehicleView.addView(view);
            } else {
                // Types with no icon in any source are skipped and only logged, so the row can
                // hold fewer icons than the list has entries.
                Log.i("Transport Icon Layout", "No transport icon found for: " + meanType.getType());
            }
        }
    }

    /**
     * Always prints two decimals, rounded, with Configuration's locale choosing the decimal
     * separator. For example, 1.5f gives "1.50" in an English locale and "1,50" in a German one.
     */
    public static String decimalFormat(float val) {
        return String.format(Configuration.getLocale(), "%.2f", val);
    }

    /**
     * The direction selects which transport list the journey returns, and that list is rendered
     * unchanged.
     */
    public static void setVehiclesViewFromJourney(ViewGroup vehicleView, Journey journey, Context context, Direction direction) {
        setVehiclesViewFromTransportInfos(
                vehicleView,
                journey.getTransportTypeList(direction),
                context
        );
    }

    /**
     * Shortens text whose length is at or above lengthLimit to its first lengthLimit - lengthKeep
     * characters, an ellipsis and its last lengthKeep characters, so the result is lengthLimit + 1
     * characters long. For example, "abcdefghij" with a limit of 6 and a keep of 2 gives
     * "abcd…ij". Null passes through unchanged. lengthKeep must lie between 0 and lengthLimit for
     * the substring calls to succeed.
     */
    public static String toEllipsis(String text, int lengthLimit, int lengthKeep) {
        if (text != null) {
            if (text.length() >= lengthLimit) {
                return text.substring(0, lengthLimit - lengthKeep) + '…' + text.substring(text.length() - lengthKeep);
            } else {
                return text;
            }
        }
        return text;
    }

}

/*
 * Groups push categories by display name, counts and flags the ones whose ids are in PushManager's
 * subscribed group ids, and sorts the groups. Name, path and description helpers pick French,
 * Italian or German fields by the current_language resource, and the view helpers fill text and
 * image views from them.
 */
package com.valneZa.viasuisse.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.managers.PushManager;
import com.valneZa.viasuisse.misc.AlphanumComparator;
import com.valneZa.viasuisse.misc.Strings;
import com.valneZa.viasuisse.vo.AutobahnPushCategory;
import com.valneZa.viasuisse.vo.BasePushCategory;
import com.valneZa.viasuisse.vo.KantonPushCategory;
import com.valneZa.viasuisse.vo.PushCategory;
import com.valneZa.viasuisse.vo.PushCategoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class PushDataUtils {

	/**
	 * Taken once when the class loads, so ViasuisseApplication.get() must already return a context
	 * by then.
	 */
	private static final Context context = ViasuisseApplication.get();
	
	public PushDataUtils() {
	}
	
	
	public static List<PushCategory> getPushCategoryObject(List<? extends BasePushCategory> pushCategories) {
		List<PushCategory> pushCategoryObject = new ArrayList<PushCategory>();

		// A working copy that shrinks as groups form, while the inner scan still walks the full
		// input.
		List<BasePushCategory> dbSubscribedPushes = new ArrayList<BasePushCategory>();
		dbSubscribedPushes.addAll(pushCategories);

		int pushCategoriesSize = pushCategories.size();

		// Without a subscribed value from PushManager, no groups are built and an empty list is
		// returned.
		if (PushManager.getInstance().getSubscribedWelreVel() == null) {
			return pushCategoryObject;
		}

		boolean isAutobahn = false;

		Set<String> setOfPushGroupIds = PushManager.getInstance().getSetOfPushGroupIds();
		for (int i = 0; i < dbSubscribedPushes.size(); i++) {
			BasePushCategory basePushCategory = dbSubscribedPushes.get(i);

			String categoryName = getNameBaseOnType(basePushCategory);

			// Items with an empty name are skipped but stay in the working copy, so the index
			// moves past them.
			if (!Strings.isNotEmpty(categoryName))
				continue;

			PushCategory pushCategory = new PushCategory();
			pushCategory.categoryName = categoryName;
			pushCategory.pushCategories = new ArrayList<BasePushCategory>();

			if (basePushCategory instanceof AutobahnPushCategory) {
				pushCategory.type = PushCategoryType.Autobahn;
				isAutobahn = true;
			} else {
				pushCategory.type = PushCategoryType.Kanton;
			}

			boolean isRemoved = false;
			// Scans the full input, so the current item always matches itself. For example, input
			// [A1, B, A2] gives group A with A1 and A2 and leaves [B] in the working copy; i--
			// then revisits index 0 for B.
			for (int j = 0; j < pushCategoriesSize; j++) {
				BasePushCategory tmpPush = pushCategories.get(j);
				
				if (categoryName.equals(getNameBaseOnType(tmpPush))) {
					pushCategory.pushCategories.add(tmpPush);					
					dbSubscribedPushes.remove(tmpPush);
					isRemoved = true;
						
					// An item is subscribed when its categoryId is in the group id set; it is also
					// flagged isSubscribed in place.
					if (setOfPushGroupIds.contains(tmpPush.categoryId)) {
						pushCategory.subscribedCount++;						
						tmpPush.isSubscribed = true;
					}
				}
			}

			// the grouped items were removed from the working list, so stay on the current index
			if (isRemoved) {
				i--;
			}

			pushCategoryObject.add(pushCategory);
		}

		sort(isAutobahn, pushCategoryObject);

		return pushCategoryObject;
	}


	/**
	 * Sorts in place. A single Autobahn group anywhere selects AlphanumComparator for all groups;
	 * otherwise groups are sorted by name, ignoring case, with null names made safe by
	 * Strings.checkNull.
	 */
	private static void sort(boolean isAutobahn, List<PushCategory> pushCategoryObject) {
		if (isAutobahn)
			Collections.sort(pushCategoryObject, new AlphanumComparator());
		else
			Collections.sort(pushCategoryObject, new Comparator<PushCategory>() {
				@Override
				public int compare(PushCategory lhs, PushCategory rhs) {
					return Strings.checkNull(lhs.categoryName)
							.compareToIgnoreCase(Strings.checkNull(rhs.categoryName));
				}
			});
			
		
	}


	/**
	 * Anything that is not an AutobahnPushCategory is cast to KantonPushCategory, so any other
	 * subtype throws ClassCastException.
	 */
	public static String getNameBaseOnType(BasePushCategory object) {		
		if (object instanceof AutobahnPushCategory) {
			return ((AutobahnPushCategory) object).autobahn;
		}
		
		return getKantonNameBaseOnLocale((KantonPushCategory)object);
	}
	
	/**
	 * Autobahn items give their localized route description; Kanton items give their localized
	 * Kanton name.
	 */
	public static String getPathDescriptionBaseOnType(BasePushCategory object) {		
		if (object instanceof AutobahnPushCategory) {
			return getPathDescriptionOnLocale((AutobahnPushCategory)object);
		}
		
		return getKantonNameBaseOnLocale((KantonPushCategory)object);
	}
	
	/**
	 * Reads current_language on each call: "fr" picks the French field, "it" the Italian one, and
	 * any other value the German one.
	 */
	private static String getKantonNameBaseOnLocale(KantonPushCategory category) {
		if (context.getString(R.string.current_language).equalsIgnoreCase("fr")) {
			return category.kantonNameFR;

		} else if (context.getString(R.string.current_language).equalsIgnoreCase("it")) {
			return category.kantonNameIT;

		} else {
			return category.kantonNameDE;
		}
	}
	
	public static String getPathBaseOnLocale(BasePushCategory category) {
		if (context.getString(R.string.current_language).equalsIgnoreCase("fr")) {
			return category.pathSectionFR;

		} else if (context.getString(R.string.current_language).equalsIgnoreCase("it")) {
			return category.pathSectionIT;

		} else {
			return category.pathSectionDE;
		}
	}
	
	public static String getPathDescriptionOnLocale(AutobahnPushCategory category) {
		if (context.getString(R.string.current_language).equalsIgnoreCase("fr")) {
			return category.routeDescrtiptionFR;

		} else if (context.getString(R.string.current_language).equalsIgnoreCase("it")) {
			return category.routeDescrtiptionIT;

		} else {
			return category.routeDescrtiptionDE;
		}
	}
	
	/**
	 * Splits on "<->" first, and falls back to "-" unless that gives exactly two parts. For
	 * example, "Bern-Thun" fills the from and to views with "Bern" and "Thun" and shows the
	 * connector. A path without a separator fills only the from view and hides the rest.
	 */
	public static void setPushPathText(TextView tvFromCity, TextView tvToCity,
			ImageView ivCityConnector, BasePushCategory basePushCategory) {
		String path = getPathBaseOnLocale(basePushCategory);
		String[] pathItems = path.split("<->");
		if (pathItems.length != 2) {
			pathItems = path.split("-");
		}
		if (pathItems.length > 1) {
			tvFromCity.setText(pathItems[0]);
			tvToCity.setText(pathItems[1]);
			tvToCity.setVisibility(View.VISIBLE);
			ivCityConnector.setVisibility(View.VISIBLE);
		} else {
			tvFromCity.setText(path);
			tvToCity.setVisibility(View.GONE);
			ivCityConnector.setVisibility(View.GONE);
		}
		
	}

	public static void displayPushBadge(TextView tvPushImage, BasePushCategory basePushCategory) {
		if(basePushCategory != null && basePushCategory instanceof AutobahnPushCategory) {

			AutobahnPushCategory autobahn = (AutobahnPushCategory)basePushCategory;

			// Drops the first character of the autobahn value, so "A1" shows as "1".
			tvPushImage.setText(autobahn.autobahn.substring(1));

		} else {
			tvPushImage.setVisibility(View.GONE);
		}
	}
}

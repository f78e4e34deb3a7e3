/*
 * Stand-in for the Places SDK's autocomplete widget (absent from the served 6.x line). Google's place search is a
 * service that is not rebuilt: the intent names the search action, which no activity on this machine handles, and
 * a result intent carries the chosen place under "place".
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.AUTOCOMPLETE";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra("place");
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private List<String> countries = new ArrayList<>();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setCountries(List<String> countries) {
            this.countries = countries;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            // The SDK's intent opens its own autocomplete activity. This one names
            // ACTION_AUTOCOMPLETE within the caller's package, so it resolves only if the app
            // handles that action.
            return new Intent(ACTION_AUTOCOMPLETE).setPackage(context.getPackageName())
                    .putExtra("mode", mode.name()).putStringArrayListExtra("fields", names)
                    .putStringArrayListExtra("countries", new ArrayList<>(countries));
        }
    }
}

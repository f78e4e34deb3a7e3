/*
 * Normalises a comma-separated list of language ids in a single pass.
 */
package language;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Maps the app's language ids to the languages the bulletins exist in (de, fr, it): each id of a
 * comma-separated list is kept when it is one of them, any other (such as en) becomes de, and
 * repeats are dropped. "en,fr" gives "de,fr"; an empty or null list gives "".
 */
public final class LanguageMapper {

    private LanguageMapper() {
    }

    public static String map(String languageIds) {
        if (languageIds == null) {
            return "";
        }
        // LinkedHashSet drops repeats but keeps first-seen order. For example, "en,de,fr" maps
        // both en and de to de and yields "de,fr".
        Set<String> languages = new LinkedHashSet<>();
        // Blank entries between commas are skipped below, so "fr,,it" gives "fr,it".
        for (String id : languageIds.split(",")) {
            // Surrounding spaces are trimmed, so " fr " counts as fr.
            String language = id.trim().toLowerCase();
            if (language.isEmpty()) continue;
            languages.add(language.equals("fr") || language.equals("it") ? language : "de");
        }
        return String.join(",", languages);
    }
}

/*
 * A plain holder with public fields and no logic. Readers must parse start and end themselves.
 */
package ch.valneza.dalnonor.data.model;

import java.util.List;

/**
 * The bulletins feed as the server sends it: one entry per audio bulletin, each valid from start
 * to end (unix seconds, as text).
 */
public class Bulletins {

    public List<Bulletin> result;

    public static class Bulletin {
        public String key;
        public String title;
        public String language;
        /** The audio file. */
        public String url;
        public String start;
        public String end;
    }
}

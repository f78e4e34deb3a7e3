/*
 * Parameter object for the bulletins screen, filled through its nested Builder and read through
 * getters only, since the class has no setters of its own. Being Serializable, an instance can
 * travel in an Intent or Bundle extra.
 */
package ch.valneza.dalnonor.data.model;

import java.io.Serializable;

/**
 * What the bulletins screen shows: the languages, how often the list refreshes (ms), and the
 * bulletin to play at once (story id and name), if any.
 */
public class BulletinsParams implements Serializable {
    private String langId;
    /**
     * Stays 0 when the builder never sets it.
     */
    private long updatePeriod;
    private String storyId;
    private String name;

    public String getLangId() {
        return langId;
    }

    public long getUpdatePeriod() {
        return updatePeriod;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private final BulletinsParams params = new BulletinsParams();

        public Builder setLangId(String langId) {
            params.langId = langId;
            return this;
        }

        public Builder setUpdatePeriod(long updatePeriod) {
            params.updatePeriod = updatePeriod;
            return this;
        }

        public Builder setStoryId(String storyId) {
            params.storyId = storyId;
            return this;
        }

        public Builder setName(String name) {
            params.name = name;
            return this;
        }

        /**
         * Returns the builder's one instance, not a copy, so setters called afterwards still
         * change it.
         */
        public BulletinsParams build() {
            return params;
        }
    }
}

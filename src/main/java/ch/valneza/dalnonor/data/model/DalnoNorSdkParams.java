/*
 * Settings holder that callers build with the nested Builder, or adjust by copying an existing one
 * with newBuilder and then overriding single values. The class itself has no setters, so values
 * change only through a builder.
 */
package ch.valneza.dalnonor.data.model;

/**
 * Settings the app hands the bulletins SDK: its error messages (string resources) and the
 * device's push token.
 */
public class DalnoNorSdkParams {
    /**
     * Resource ids left unset stay 0.
     */
    private int connectionFailMessageResId;
    private int readDataMessageResId;
    private String pushToken;

    public int getConnectionFailMessageResId() {
        return connectionFailMessageResId;
    }

    public int getReadDataMessageResId() {
        return readDataMessageResId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public static class Builder {
        private final DalnoNorSdkParams params = new DalnoNorSdkParams();

        /** A builder that starts from the given params. */
        public static Builder newBuilder(DalnoNorSdkParams from) {
            // Copies field by field into a fresh instance, so the new builder's setters never
            // touch from.
            Builder builder = new Builder();
            builder.params.connectionFailMessageResId = from.connectionFailMessageResId;
            builder.params.readDataMessageResId = from.readDataMessageResId;
            builder.params.pushToken = from.pushToken;
            return builder;
        }

        public Builder setConnecationFailMessageResId(int resId) {
            params.connectionFailMessageResId = resId;
            return this;
        }

        public Builder setReadDataMessageResId(int resId) {
            params.readDataMessageResId = resId;
            return this;
        }

        public Builder setPushToken(String pushToken) {
            params.pushToken = pushToken;
            return this;
        }

        /**
         * Hands out the builder's own instance, and a second build() returns the same object.
         */
        public DalnoNorSdkParams build() {
            return params;
        }
    }
}

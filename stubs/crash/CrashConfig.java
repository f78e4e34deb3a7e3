// Stand-in for the crash-reporting client's configuration (the crash service itself is not
// rebuilt here): tag, context and remote-config version the app hands over at start.
package crash;

import android.content.Context;

public final class CrashConfig {
    private final String tag;
    private final Context context;
    private final Integer version;

    private CrashConfig(Builder builder) {
        this.tag = builder.tag;
        this.context = builder.context;
        this.version = builder.version;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTag() {
        return tag;
    }

    public Context getContext() {
        return context;
    }

    public Integer getVersion() {
        return version;
    }

    public static final class Builder {
        private String tag;
        private Context context;
        private Integer version;

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }

        public CrashConfig build() {
            return new CrashConfig(this);
        }
    }
}

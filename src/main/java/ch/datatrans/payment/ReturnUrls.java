/*
 * Holds a payment's success, fail and cancel URLs and tests a visited URL against each by prefix.
 * The URLs are either given directly or built from a server, a test flag and a category by
 * formatting templates prepared once into urlTemplates.
 */
package ch.datatrans.payment;

class ReturnUrls {

    private final String successUrl;
    private final String failUrl;
    private final String cancelUrl;

    ReturnUrls(final String successUrl,
               final String failUrl,
               final String cancelUrl) {
        this.successUrl = successUrl;
        this.failUrl = failUrl;
        this.cancelUrl = cancelUrl;
    }

    /**
     * Formats urlTemplates[0] with three arguments: the server, or urlTemplates[3] when server is
     * null; urlTemplates[1] in test mode, or [2] otherwise; and the category.
     */
    private String buildUrl(String server, boolean isTest, String category) {
        String srv = server == null ? urlTemplates[3] : server;
        String kind = isTest ? urlTemplates[1] : urlTemplates[2];
        String pattern = urlTemplates[0];
        return String.format(pattern, srv, kind, category);
    }

    ReturnUrls(String server, boolean isTest) {
        // Categories come from urlTemplates[4] for success, [6] for fail and [5] for cancel; the
        // fail and cancel indexes do not follow field order.
        successUrl = buildUrl(server, isTest, urlTemplates[4]);
        failUrl = buildUrl(server, isTest, urlTemplates[6]);
        cancelUrl = buildUrl(server, isTest, urlTemplates[5]);
    }

    String getSuccessUrl() {
        return successUrl;
    }

    boolean isSuccessUrl(String url) {
        // A prefix match, so extra path or query text after the stored URL still counts; a null
        // url throws NullPointerException.
        return url.startsWith(successUrl);
    }

    String getFailUrl() {
        return failUrl;
    }

    boolean isFailUrl(String url) {
        return url.startsWith(failUrl);
    }

    String getCancelUrl() {
        return cancelUrl;
    }

    boolean isCancelUrl(String url) {
        return url.startsWith(cancelUrl);
    }

    static private final String[] urlTemplates;

    static {
        String[] parts = new String[7];
        String part = "";
        int i = 0, mask = -1;
        boolean done = false;
        // Runs seven times. mask starts at -1, so the default branch fills parts[0] and sets mask
        // 0. Each case n then fills parts[n+1] and advances, until case 5 fills parts[6] and
        // stops.
        do {
            char[] raw = part.toCharArray();
            final int len = raw.length;
            if ((len <= 1) || len > 0) {
                for (int j = 0; j < len; j++) {
                    switch (j % 5) {
                        case 0: raw[j] = (char)(raw[j] ^ 0x58); break;
                        case 1: raw[j] = (char)(raw[j] ^ 0x78); break;
                        case 2: raw[j] = (char)(raw[j] ^ 0x3D); break;
                        default: raw[j] = (char)(raw[j] ^ 0x2B); break;
                    }
                }
            }
            String res = new String(raw).intern();
            switch (mask) {
                case 0: { parts[i] = res; mask = 1; part = ""; i = 2; break; }
                case 1: { parts[i] = res; mask = 2; part = ""; i = 3; break; }
                case 2: { parts[i] = res; mask = 3; part = ""; i = 4; break; }
                case 3: { parts[i] = res; mask = 4; part = ""; i = 5; break; }
                case 4: { parts[i] = res; mask = 5; part = ""; i = 6; break; }
                case 5: { parts[i] = res; done = true; break; }
                default: { parts[i] = res; mask = 0; part = ""; i = 1; break; }
            }
        } while (!done);
        urlTemplates = parts;
    }
}

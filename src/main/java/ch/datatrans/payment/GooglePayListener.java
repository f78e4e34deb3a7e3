/*
 * Builds the parameter sets for payment requests and sends them over HTTPS. buildParams gathers
 * amount, currency, merchant, return URLs, per-method data and optional risk flags into a string
 * map, then turns it into a multi-valued map. buildUrlQuery encodes that map as a query string and
 * buildSignedRequest wraps it in a SignedRequest, while buildCardRequest builds a separate,
 * smaller set for card payments. Each network call hands execute a helper action bound to this
 * instance, and execute maps I/O and runtime failures to the package's exception types. Parameter
 * keys and fixed values come from a string table decoded once in the static initializer, and the
 * synchronized builders share one SessionIdGenerator.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.tls.HttpsClient;
import app.tls.QueryEncoder;

/**
 * Package-private and final; the static accessors near the end expose its private fields and I/O
 * methods to other classes in the package that hold an instance.
 */
final class GooglePayListener {
    /**
     * Merged into every request built here, after most computed fields, so its entries override
     * them; held by reference, so additions made by configureTrust land in the caller's map.
     */
    private Map<String,String> extraParams;
    /**
     * Passed as the credential to HttpsClient.postBody, and its hexadecimal suffix from index 32
     * becomes a transaction number in buildParams.
     */
    private String sessionKey;
    private String merchantId;
    /**
     * Chooses between STRINGS[0] and STRINGS[34] for the STRINGS[45] parameter and is also handed
     * to the SessionIdGenerator.
     */
    private boolean sandbox;
    /**
     * Shared by the synchronized builders; supplies either the id prefix or the next id for each
     * request.
     */
    private SessionIdGenerator idGenerator;
    /**
     * Supplies the success, fail and cancel URLs; replaceable through setSettings and must be
     * non-null whenever a request is built.
     */
    private ReturnUrls settings;

    /**
     * Adds the data for the specific payment methods selected. It runs after extraParams has been
     * merged, so anything written here can override those entries.
     */
    private void addMethodParams(Collection<PaymentMethodItem> methods, PaymentOptions2 options, Map<String,String> params) {
        PaymentRequest encoder = options.getSettings();
        
        // Each method found triggers encodeForMethod on the shared encoder, and the checks run in
        // this fixed order: SWISSBILLING, BYJUNO, SWISSPASS, POWERPAY.
        if (containsMethod(methods, PaymentMethod2.SWISSBILLING)) {
            if (encoder != null) {
                encoder.encodeForMethod(PaymentMethod2.SWISSBILLING);
            }
            options.applySwissBilling();
        }
        
        if (containsMethod(methods, PaymentMethod2.BYJUNO)) {
            if (encoder != null) {
                encoder.encodeForMethod(PaymentMethod2.BYJUNO);
            }
            // Byjuno callback data is written straight into params rather than going through the
            // encoder, and only when a callback is set.
            PaymentParams byjuno = options.getCallback();
            if (byjuno != null) {
                byjuno.addToMap(params);
            }
        }
        if (containsMethod(methods, PaymentMethod2.SWISSPASS)) {
            if (encoder != null) {
                encoder.encodeForMethod(PaymentMethod2.SWISSPASS);
            }
            options.applySwissPass();
        }
        
        if (containsMethod(methods, PaymentMethod2.POWERPAY)) {
            if (encoder != null) {
                encoder.encodeForMethod(PaymentMethod2.POWERPAY);
            }
        }
        // fillParams runs once, after every encodeForMethod call, so it sees all selected methods;
        // with a null encoder only the Byjuno callback fields can be added.
        if (encoder != null) {
            encoder.fillParams(params);
        }
    }

    /**
     * Throws NullPointerException if settings is null; the three URLs go under three distinct keys
     * and overwrite any earlier values for those keys.
     */
    private void addReturnUrls(Map<String,String> params) {
        params.put(STRINGS[21], settings.getSuccessUrl());
        String s22 = STRINGS[22];
        params.put(STRINGS[23], settings.getFailUrl());
        params.put(s22, settings.getCancelUrl());
    }


    /**
     * Creates the list on first use of a key, so a repeated key collects its values in call order;
     * two calls with the same key give a two-element list.
     */
    private void addValue(Map<String, List<String>> map, String key, String value) {
        List<String> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * Compares by reference against the enum constant; a null collection yields false instead of
     * throwing.
     */
    private boolean containsMethod(Collection<PaymentMethodItem> methods, PaymentMethod2 method) {
        if (methods != null) {
            for (PaymentMethodItem data : methods) {
                if (data.getPaymentMethod() == method) return true;
                if (PaymentMethod2.counter != 0) {
                    break;
                }
            }
        }
        
        return false;
    }

    /**
     * Order decides which value wins: custom params form the base, then the computed fields
     * follow, then extraParams override any matching keys, and finally URLs, method data, risk
     * flags and the reference are written, so those win over extraParams.
     */
    private Map<String, List<String>> buildParams(Payment payment, PaymentOptions2 options,
            Collection<PaymentMethodItem> methods, String refno, RiskDataCollector riskData) {
        Map<String, String> map = new HashMap<>(options.getCustomParams());

        // The session key must be at least 32 characters long here, or the substring inside
        // addTransactionNumber throws.
        if (sessionKey != null) {
            addTransactionNumber(sessionKey, map);
        }

        map.put(STRINGS[45], sandbox ? STRINGS[0] : STRINGS[34]);
        String s44 = STRINGS[44];
        String s54 = STRINGS[54];
        map.put(s44, merchantId);
        // The language is taken from the JVM default locale at build time; for example, a German
        // default locale gives de.
        map.put(s54, Locale.getDefault().getLanguage());
        // A zero or negative amount leaves this flag out entirely.
        if (payment.getAmount() > 0) {
            map.put(STRINGS[51], STRINGS[3]);
        }
        if (refno != null) {
            map.put(STRINGS[48], refno);
        }

        addPaymentFields(payment, map);

        addCollectionFields(options, methods, map);

        addReturnUrls(map);
        String s55 = STRINGS[55];
        String s0 = STRINGS[0];
        map.put(STRINGS[57], s55);
        map.put(STRINGS[46], s0);
        // Test mode sets STRINGS[52] to STRINGS[49]; otherwise it gets STRINGS[56].
        if (options.isTestMode()) {
            map.put(STRINGS[52], STRINGS[49]);
            if (PaymentMethod2.counter != 0) {
                map.put(STRINGS[52], STRINGS[56]);
            }
        }
        else {
            map.put(STRINGS[52], STRINGS[56]);
        }

        // Placed after the computed fields, so any caller-supplied extra entry with the same key
        // replaces them.
        map.putAll(extraParams);

        addUrls(options, map);

        addMethodParams(methods, options, map);
        // Only buildSignedRequest supplies risk data; buildUrlQuery passes null, so URL queries
        // never carry risk flags.
        if (riskData != null) {
            addRiskData(riskData, methods, map);
        }
        if (options.getReference() != null) {
            map.put(STRINGS[50], options.getReference());
        }

        // From here each value is a list, so one key can carry several method identifiers.
        Map<String, List<String>> listMap = toListMap(map);

        // Identifiers are appended under STRINGS[53] in the collection's iteration order; if
        // custom or extra params already used that key, these become additional values after it.
        if (methods != null) {
            for (PaymentMethodItem data : methods) {
                addValue(listMap, STRINGS[53], data.getPaymentMethod().getIdentifier());
                if (PaymentMethod2.counter != 0) {
                    break;
                }
            }
        }

        return listMap;
    }








    /**
     * Logs the target and body, then posts the body bytes encoded with the same charset whose name
     * is appended to the content type, so the header and the bytes agree.
     */
    private InputStream openStream(URL url, String body, String contentType) throws IOException {
        DebugLog.trace(STRINGS[18] + url.toString() + STRINGS[17] + sessionKey + STRINGS[20] + body);

        // UTF-8 is used unless PaymentMethod2.counter is nonzero, in which case the charset named
        // by ENCODING is looked up.
        Charset encoding = StandardCharsets.UTF_8;
        if(PaymentMethod2.counter != 0){
            encoding = Charset.forName(ENCODING);
        }
        return HttpsClient.postBody(url, sessionKey, contentType + STRINGS[19] + encoding.name(), body.getBytes(encoding));
    }

    /**
     * Runs the action and converts its failures so callers see a fixed set of exception types,
     * each message starting with the given prefix.
     */
    private <T> T execute(ThrowingSupplier<T> action, String prefix) throws SSLException, PaymentException, WrappedException {
        try {
            return action.call();
        } catch (MalformedURLException ex) {
            throw new WrappedException(prefix, ex);
        } catch (SSLException ex) {
            throw ex;
        } catch (IOException ex) {
            throw new WrappedException2(prefix, ex);
        } catch (RuntimeException ex) {
            // Unchecked failures are printed and replaced by a WrappedException whose message is
            // the prefix, a space and the original message; for example, prefix X and message boom
            // give "X boom", and no cause is attached.
            ex.printStackTrace();
            throw new WrappedException(prefix + " " + ex.getMessage());
        }
    }

    /**
     * Reads the whole response as one string and traces it before returning it.
     */
    private String readString(InputStream in) throws IOException {
        String body = HttpsClient.readString(in);
        DebugLog.trace(body);
        return body;
    }


    /**
     * Wraps each value in a one-element list; key order follows the source map's iteration, which
     * for a HashMap is not insertion order.
     */
    private Map<String, List<String>> toListMap(Map<String, String> map) {
        Map<String, List<String>> listMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            addValue(listMap, e.getKey(), e.getValue());
            if (PaymentMethod2.counter != 0) {
                break;
            }
        }
        return listMap;
    }

    /**
     * The amount is sent as a decimal integer string, and the description only when it is
     * non-null.
     */
    private void addPaymentFields(Payment payment, Map<String, String> map) {
        String s15 = STRINGS[15];
        String s13 = STRINGS[13];
        String s14 = STRINGS[14];
        map.put(s15, Integer.toString(payment.getAmount()));
        map.put(s13, payment.getCurrency());
        map.put(s14, payment.getTransactionId());
        if (payment.getDescription() != null) {
            map.put(STRINGS[12], payment.getDescription());
        }
    }

    /**
     * A single card method short-circuits: only its alias is sent, and the debug fields below are
     * skipped.
     */
    private void addCollectionFields(PaymentOptions2 options, Collection<PaymentMethodItem> methods, Map<String, String> map) {
        if (methods != null && methods.size() == 1) {
            PaymentMethodItem method = methods.iterator().next();
            if (method instanceof CardMethod) {
                map.put(STRINGS[35], ((CardMethod) method).getAlias());
                return;
            }
        }
        
        if (options.isDebug()) {
            map.put(STRINGS[36], STRINGS[0]);
            String s39 = STRINGS[39];
            String s37 = STRINGS[37];
            String s38 = STRINGS[38];
            String s0 = STRINGS[0];
            map.put(s39, s37);
            // A fresh PaymentOptions2 serves as the default, so the enabled flag is sent only when
            // the caller changed it from that default.
            PaymentOptions2 defaultOptions = new PaymentOptions2();
            if (options.isEnabled() != defaultOptions.isEnabled()) {
                map.put(s38, options.isEnabled() ? s0 : STRINGS[34]);
            }
        }
    }

    /**
     * Each optional value is added only when non-null, so a null leaves any earlier entry for that
     * key in place.
     */
    private void addUrls(PaymentOptions2 options, Map<String, String> map) {
        if (options.getCurrency() != null) {
            map.put(STRINGS[31], options.getCurrency());
        }
        if (options.getReturnUrl() != null) {
            map.put(STRINGS[33], options.getReturnUrl());
        }
        if (options.getFailUrl() != null) {
            map.put(STRINGS[32], options.getFailUrl());
        }
    }

    /**
     * STRINGS[4] is always set. The two card flags are added only when PFCARD is among the
     * methods, and each becomes STRINGS[3] when true or STRINGS[7] when false.
     */
    private void addRiskData(RiskDataCollector riskCollector, Collection<PaymentMethodItem> methods, Map<String, String> map)  {
        map.put(STRINGS[4], STRINGS[0]);
        boolean creditCard = containsMethod(methods, PaymentMethod2.PFCARD);
        if (creditCard) {
            String s5 = STRINGS[5];
            String value = riskCollector.isEnabled() ? STRINGS[3] : STRINGS[7];
            map.put(s5, value);
            String s9 = STRINGS[9];
            String value2 = riskCollector.isActive() ? STRINGS[3] : STRINGS[7];
            map.put(s9, value2);
        }
        DebugLog.trace(STRINGS[8] + riskCollector.isEnabled() + STRINGS[6] + STRINGS[9] + " " + riskCollector.isActive());
    }

    /**
     * Parses the characters after index 32 as hexadecimal and sends the decimal form; a suffix of
     * 1a gives 26. An empty or non-hex suffix, or one too large for a long, is logged and the
     * parameter is omitted.
     */
    private void addTransactionNumber(String sessionId, Map<String, String> params) {
        try {
            String number = String.valueOf(Long.parseLong(sessionId.substring(32), 16));
            params.put(STRINGS[60], number);
        } catch (NumberFormatException e) {
            DebugLog.logError(STRINGS[59], e);
        }
    }
    
    
    
    private static String KEY_NAME;
    /**
     * Host passed to HttpsClient.usePinnedTrust by configureTrust.
     */
    private static String PINNED_HOST;
    /**
     * Charset name used by QueryEncoder, by SignedRequest and by the non-UTF-8 branch of
     * openStream.
     */
    private static String ENCODING;
    /**
     * Table of 61 decoded strings, indexed by fixed position; the parameter keys, values and log
     * prefixes in this class are all looked up here.
     */
    private static String[] STRINGS;
    
    // Decodes the XOR-masked string table.
    static
    {
        // Holds slots 0 to 60; the three named statics are decoded first and kept outside the
        // table.
        String[] decodedStrings = new String[61];
        // offset drives a state machine. The values 60, 61 and 62 fill KEY_NAME, PINNED_HOST and
        // ENCODING, then -1 stores slot 0. Each offset k from 0 to 58 stores slot k+1 and moves on
        // to k+1, and 59 stores slot 60, publishes STRINGS and leaves the loop.
        int offset = 60;
        
        char[] chars;
        int i;
        String decoded;
        int decoderIdx = 0;
        // Each pass decodes the current string and routes it by offset, and the next pass starts
        // from whatever string the matching case leaves in decoded.
        l8:
        for (String enc = ""; ; enc = decoded)
        {
            chars = enc.toCharArray();
            int charLen = chars.length;
            boolean decodeSection = charLen <= 1;
            i = 0;
            for (;;)
            {
                if (decodeSection)
                {
                    int j = i;
                    do
                    {
                        char rawChar = chars[i];
                        // The mask cycles with period 5 on the running position j, so positions 0
                        // and 5 share the same mask character.
                        int offsetCharIdx = j % 5;
                        char mask;
                        switch (offsetCharIdx) {

                            case 0:  mask = '('; break;

                            case 1:  mask = '`'; break;

                            case 2:  mask = 'e'; break;

                            case 3:  mask = '-'; break;

                            default:  mask = 'r';
                        }

                        // XOR with the mask; applying the same mask again restores the input
                        // character.
                        chars[i] = ((char)(rawChar ^ mask));
                        j++;
                    } while (charLen == 0);
                    i = j;
                    decodeSection = false;
                }
                else
                {
                    if (charLen <= i) {
                        break;
                    }
                    decodeSection = true;
                }
            }
            // Interned, so equal decoded strings share one instance.
            decoded = new String(chars).intern();
            switch (offset)
            {
                case 0: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 2;
                    offset = 1;
                    break;
                case 1: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 3;
                    decoded = "";
                    offset = 2;
                    break;
                case 2: 
                    decodedStrings[decoderIdx] = decoded;
                    offset = 3;
                    decoded = "";
                    decoderIdx = 4;
                    break;
                case 3: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 4;
                    decoderIdx = 5;
                    break;
                case 4: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 6;
                    offset = 5;
                    break;
                case 5: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 7;
                    offset = 6;
                    break;
                case 6: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 8;
                    offset = 7;
                    break;
                case 7: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 9;
                    offset = 8;
                    break;
                case 8: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 10;
                    offset = 9;
                    break;
                case 9: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 11;
                    offset = 10;
                    break;
                case 10: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 11;
                    decoderIdx = 12;
                    break;
                case 11: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 12;
                    decoderIdx = 13;
                    break;
                case 12: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 13;
                    decoderIdx = 14;
                    break;
                case 13: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 14;
                    decoderIdx = 15;
                    break;
                case 14: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 15;
                    decoderIdx = 16;
                    break;
                case 15: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    offset = 16;
                    decoderIdx = 17;
                    break;
                case 16: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 18;
                    decoded = "";
                    offset = 17;
                    break;
                case 17: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 19;
                    offset = 18;
                    decoded = "";
                    break;
                case 18: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 20;
                    offset = 19;
                    decoded = "";
                    break;
                case 19: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 21;
                    offset = 20;
                    decoded = "";
                    break;
                case 20: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 22;
                    offset = 21;
                    decoded = "";
                    break;
                case 21: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 23;
                    offset = 22;
                    decoded = "";
                    break;
                case 22: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 24;
                    offset = 23;
                    decoded = "";
                    break;
                case 23: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 25;
                    offset = 24;
                    decoded = "";
                    break;
                case 24: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 26;
                    offset = 25;
                    decoded = "";
                    break;
                case 25: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 27;
                    offset = 26;
                    decoded = "";
                    break;
                case 26: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 28;
                    offset = 27;
                    decoded = "";
                    break;
                case 27: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 29;
                    offset = 28;
                    decoded = "";
                    break;
                case 28: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 30;
                    offset = 29;
                    decoded = "";
                    break;
                case 29: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 31;
                    offset = 30;
                    decoded = "";
                    break;
                case 30: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 32;
                    offset = 31;
                    decoded = "";
                    break;
                case 31: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 33;
                    offset = 32;
                    decoded = "";
                    break;
                case 32: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 34;
                    offset = 33;
                    decoded = "";
                    break;
                case 33: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 35;
                    offset = 34;
                    decoded = "";
                    break;
                case 34: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 36;
                    offset = 35;
                    decoded = "";
                    break;
                case 35: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 37;
                    offset = 36;
                    decoded = "";
                    break;
                case 36: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 38;
                    offset = 37;
                    decoded = "";
                    break;
                case 37: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 39;
                    offset = 38;
                    decoded = "";
                    break;
                case 38: 
                    decodedStrings[decoderIdx] = decoded;
                    offset = 39;
                    decoded = "";
                    decoderIdx = 40;
                    break;
                case 39: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 41;
                    decoded = "";
                    offset = 40;
                    break;
                case 40: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 42;
                    offset = 41;
                    decoded = "";
                    break;
                case 41: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 43;
                    offset = 42;
                    decoded = "";
                    break;
                case 42: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 44;
                    offset = 43;
                    decoded = "";
                    break;
                case 43: 
                    decodedStrings[decoderIdx] = decoded;
                    offset = 44;
                    decoded = "";
                    decoderIdx = 45;
                    break;
                case 44: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 46;
                    decoded = "";
                    offset = 45;
                    break;
                case 45: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 47;
                    offset = 46;
                    decoded = "";
                    break;
                case 46: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 48;
                    offset = 47;
                    decoded = "";
                    break;
                case 47: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 49;
                    offset = 48;
                    decoded = "";
                    break;
                case 48: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 50;
                    offset = 49;
                    decoded = "";
                    break;
                case 49: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 51;
                    offset = 50;
                    decoded = "";
                    break;
                case 50: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 52;
                    offset = 51;
                    decoded = "";
                    break;
                case 51: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 53;
                    offset = 52;
                    decoded = "";
                    break;
                case 52: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 54;
                    offset = 53;
                    decoded = "";
                    break;
                case 53: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 55;
                    offset = 54;
                    decoded = "";
                    break;
                case 54: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 56;
                    offset = 55;
                    decoded = "";
                    break;
                case 55: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 57;
                    offset = 56;
                    decoded = "";
                    break;
                case 56: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 58;
                    offset = 57;
                    decoded = "";
                    break;
                case 57: 
                    decodedStrings[decoderIdx] = decoded;
                    decoderIdx = 59;
                    offset = 58;
                    decoded = "";
                    break;
                case 58: 
                    decodedStrings[decoderIdx] = decoded;
                    offset = 59;
                    decoded = "";
                    decoderIdx = 60;
                    break;
                case 59: 
                    decodedStrings[decoderIdx] = decoded;
                    // The table is published only after every slot has been written.
                    STRINGS = decodedStrings;
                    break l8;
                case 60: 
                    KEY_NAME = decoded;
                    decoded = "";
                    offset = 61;
                    break;
                case 61: 
                    PINNED_HOST = decoded;
                    offset = 62;
                    decoded = "";
                    break;
                case 62: 
                    ENCODING = decoded;
                    offset = -1;
                    decoded = "";
                    break;
                default: 
                    decodedStrings[decoderIdx] = decoded;
                    decoded = "";
                    decoderIdx = 1;
                    offset = 0;
                }
        }
    }







    /**
     * Stores extraParams without copying, so later changes by either side are visible to both; the
     * id generator is created once here with the sandbox flag.
     */
    GooglePayListener(Map<String,String> extraParams, String merchantId, String sessionKey, boolean sandbox,
                      ReturnUrls settings) {
        this.extraParams = extraParams;
        this.merchantId = merchantId;
        this.sessionKey = sessionKey;
        this.sandbox = sandbox;
        this.settings = settings;
        idGenerator = new SessionIdGenerator(sandbox);
    }

    /**
     * With pinning, adds STRINGS[1] to extraParams so that later requests carry it, and installs
     * pinned trust for PINNED_HOST; without pinning, installs the default trust.
     */
    void configureTrust(boolean usePinnedTrust) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        if (usePinnedTrust) {
            extraParams.put(STRINGS[1], STRINGS[0]);
            HttpsClient.usePinnedTrust(PINNED_HOST);
            if(PaymentMethod2.counter == 0){
                return;
            }
        }
        HttpsClient.useDefaultTrust();
    }

    /**
     * Synchronized with the builders, so a new session id never lands partway through building a
     * request.
     */
    synchronized void setSessionId(String sessionId) {
        idGenerator.setSessionId(sessionId);
    }

    /**
     * Builds params without risk data, encodes them with ENCODING and puts the generator's prefix
     * in front, choosing it by whether a refno is given; an unsupported ENCODING surfaces as an
     * unchecked WrappedException.
     */
    synchronized String buildUrlQuery(Payment payment, PaymentOptions2 options,
            Collection<PaymentMethodItem> methods, String refno) {
        Map<String, List<String>> params = buildParams(payment, options, methods, refno, null);

        String query;
        try {
            query = QueryEncoder.buildQuery(params, ENCODING);
        } catch (UnsupportedEncodingException ex) {
            throw new WrappedException(STRINGS[27], ex);
        }
        DebugLog.trace(STRINGS[29] + query);

        // The second trace lists each key with its value list, one key per line.
        StringBuilder builder = new StringBuilder();
        logParams: {
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                builder.append(e.getKey())
                        .append(STRINGS[28])
                        .append(e.getValue())
                        .append("\n");
                if (PaymentMethod2.counter != 0) {
                    break logParams;
                }
            }
            DebugLog.trace(STRINGS[26] + builder.toString());
        }

        return new StringBuilder()
                .append(idGenerator.getPrefix(refno != null))
                .append(query)
                .toString();
    }

    /**
     * Takes the session id before building params so the id belongs to this request. The body
     * trace turns the bytes back into a String with the platform default charset.
     */
    synchronized SignedRequest buildSignedRequest(Payment payment, PaymentOptions2 options,
            Collection<PaymentMethodItem> methods, String refno, RiskDataCollector riskData) {
        String sessionId = idGenerator.getPrefix(refno != null);

        Map<String, List<String>> params = buildParams(payment, options, methods, refno, riskData);
        SignedRequest result = new SignedRequest(sessionId, params, ENCODING);
        DebugLog.trace(STRINGS[40] + new String(result.getBody()));

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            builder.append(e.getKey())
                    .append(STRINGS[28])
                    .append(e.getValue())
                    .append("\n");
            if (PaymentMethod2.counter != 0) {
                return result;
            }
            if (PaymentMethod2.counter != 0) {
                break;
            }
        }
        DebugLog.trace(STRINGS[26] + builder.toString());

        return result;
    }

    /**
     * Builds a separate, smaller parameter set and draws a fresh id from nextId rather than the
     * prefix used by the other builders.
     */
    synchronized SignedRequest buildCardRequest(Payment payment, CardPaymentMethod creditCard,
            String cvv, Map<String, String> threeDSData) {
        int counter = PaymentMethod2.counter;
        String sessionId = idGenerator.nextId();

        // The 3-D Secure data forms the base, so the card fields below override entries with the
        // same names; extraParams then override those, and STRINGS[46] is written last so it
        // always holds STRINGS[0].
        Map<String, String> map = new HashMap<>(threeDSData);
        map.put(STRINGS[41], cvv);
        map.put(STRINGS[44], merchantId);
        map.put(STRINGS[15], Integer.toString(payment.getAmount()));
        map.put(STRINGS[13], payment.getCurrency());
        // The expiry month goes through UrlEncoder.encode and the year through encodeOptional.
        map.put(STRINGS[43], UrlEncoder.encode(creditCard.getExpiryMonth()));
        map.put(STRINGS[47], UrlEncoder.encodeOptional(creditCard.getExpiryYear()));
        map.put(STRINGS[23], settings.getFailUrl());
        map.put(STRINGS[42], settings.getCancelUrl());
        map.put(STRINGS[45], sandbox ? STRINGS[0] : STRINGS[34]);
        map.putAll(extraParams);
        map.put(STRINGS[46], STRINGS[0]);

        Map<String, List<String>> params = toListMap(map);
        SignedRequest result;
        result = new SignedRequest(sessionId, params, ENCODING);
        if (PaymentMethodItem.enabled) {
            counter++;
            PaymentMethod2.counter = counter;
        }
        
        return result;
    }

    /**
     * Clears the generator's state under the same lock as the builders.
     */
    synchronized void resetSession() {
        idGenerator.reset();
    }

    /**
     * Starts a new thread on every call without synchronizing; the thread receives this instance,
     * so it shares extraParams, sessionKey and idGenerator with callers.
     */
    void postInBackground(Payment payment, String refno, Map<String, String> params) {
        AsyncRequestThread thread = new AsyncRequestThread(this, payment, refno, params);
        thread.start();
    }

    /**
     * These static accessors let other package classes reach private fields and I/O methods
     * through an instance.
     */
    static String getSessionKey(GooglePayListener listener) {
        return listener.sessionKey;
    }

    /**
     * Pairs the merchant id first and the session key second.
     */
    static StringPair getAuthParams(GooglePayListener listener) {
        return new StringPair(listener.merchantId, listener.sessionKey);
    }

    /**
     * Returns the live map, not a copy, so writes through it change every later request.
     */
    static Map<String, String> getExtraParams(GooglePayListener listener) {
        return listener.extraParams;
    }

    static String getMerchantId(GooglePayListener listener) {
        return listener.merchantId;
    }

    static SessionIdGenerator getIdGenerator(GooglePayListener listener) {
        return listener.idGenerator;
    }

    /**
     * Routes to openStream, so the post carries this instance's session key and is traced the same
     * way.
     */
    static InputStream post(GooglePayListener listener, URL url, String body, String contentType) throws IOException {
        return listener.openStream(url, body, contentType);
    }

    static String readResponse(GooglePayListener listener, InputStream stream) throws IOException {
        return listener.readString(stream);
    }

    /**
     * Each network call from here on wraps a helper action bound to this instance in execute, with
     * its own STRINGS prefix for error messages.
     */
    StringPair queryStrings(String method, Map<String, String> params)
            throws PaymentException, WrappedException, SSLException {
        return execute(new FilterTypeButtonBinding(this, method, params), STRINGS[24]);
    }

    LoadResponse loadResource(NamedItem resource) throws PaymentException, WrappedException, SSLException {
        return execute(new ResourceLoader(this, resource), STRINGS[25]);
    }

    PaymentToken authorize(Payment payment, String alias, PaymentMethod2 method)
            throws PaymentException, SSLException, WrappedException {
        return execute(new AuthorizationRequest(this, alias, payment, method), STRINGS[11]);
    }

    AuthorizationResponse requestAuthorization(String sessionId, String alias, boolean useAlias)
            throws PaymentException, SSLException, WrappedException {
        return execute(new AuthorizationAction(this, useAlias, sessionId, alias), STRINGS[16]);
    }

    RefundResponse fetchConfig(String signedString, Map<String, String> params)
            throws PaymentException, SSLException, WrappedException {
        return execute(new ConfigFetcher(this, signedString, params), STRINGS[58]);
    }

    StringPair cancel(Payment payment, PaymentMethod2 method, PaymentOptions2 options)
            throws PaymentException, SSLException, WrappedException {
        return execute(new CancelAction(this, payment, method, options), STRINGS[10]);
    }

    StringHolder fetchResponse(String url, String sessionId, Map<String, String> params)
            throws PaymentException, SSLException, WrappedException {
        return execute(new ResponseFetcher(this, url, sessionId, params), STRINGS[2]);
    }

    JSONObject fetchJson(String url, String sessionId) throws PaymentException, SSLException, WrappedException {
        return execute(new RemoteJsonLoader(this, url, sessionId), STRINGS[30]);
    }

    /**
     * Not synchronized; takes effect for requests built after the call.
     */
    void setSettings(ReturnUrls settings) {
        this.settings = settings;
    }

    /**
     * Affects later buildParams and buildCardRequest calls and the pair returned by getAuthParams.
     */
    void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}

/*
 * Stand-in for the benefits (cashback) server (see README, "Stand-ins"), which the app reaches through
 * TCSBenefitsModule.serverUrl: the benefits web app that TCSBenefitsActivity shows (its page lists the partners and
 * talks to the app through TCSPlugin), the card's data (a member's cashback of the last 12 months, summed from the
 * purchases it keeps, the top partners, the promo video of each language) and the partners' logos and promo videos
 * (a tone: no video is recorded here). A test can make it fail the next API requests.
 */
package standin.benefits;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.StandInServer;
import standin.Tone;

public class BenefitsServer extends StandInServer {

    private static final long YEAR_MS = 365L * 24 * 3600 * 1000;

    private final Map<Integer, String> partners = new LinkedHashMap<>();
    private final Map<Integer, Integer> colors = new LinkedHashMap<>();
    /** Member number to its purchases: partner id, cashback, time (ms). */
    private final Map<String, List<double[]>> purchases = new LinkedHashMap<>();
    private int failures;

    public BenefitsServer() {
        route("GET", "/api/app/partner/nativeDataCommon/?", r -> api(null));
        route("GET", "/api/app/partner/nativeData/([^/]+)", r -> api(r.groups.get(0)));
        route("GET", "/app/(index\\.html)?", r -> Response.text(200, "text/html; charset=utf-8", page()));
        route("GET", "/logos/(\\d+)\\.png", r -> logo(Integer.parseInt(r.groups.get(0))));
        route("GET", "/media/promo-(de|fr|it)\\.wav", r -> new Response(200, "audio/wav",
                Tone.wav(r.groups.get(0).equals("de") ? 440 : r.groups.get(0).equals("fr") ? 523 : 587, 2000)));
    }

    public synchronized BenefitsServer addPartner(int id, String name, int rgb) {
        partners.put(id, name);
        colors.put(id, rgb);
        return this;
    }

    public synchronized BenefitsServer addPurchase(String memberNumber, int partnerId, double cashback, long timeMs) {
        purchases.computeIfAbsent(memberNumber, k -> new ArrayList<>()).add(new double[]{partnerId, cashback, timeMs});
        return this;
    }

    /** The next count API requests are answered 503. */
    public synchronized void failNext(int count) {
        failures = count;
    }

    public static String promoVideoPath(String language) {
        return "/media/promo-" + language + ".wav";
    }

    private synchronized Response api(String memberNumber) throws Exception {
        if (failures > 0) {
            failures--;
            return Response.status(503);
        }
        long now = System.currentTimeMillis();
        double total = 0;
        Map<Integer, Double> byPartner = new LinkedHashMap<>();
        for (double[] purchase : purchases.getOrDefault(memberNumber, new ArrayList<>())) {
            if (now - (long) purchase[2] > YEAR_MS) continue;
            total += purchase[1];
            byPartner.merge((int) purchase[0], purchase[1], Double::sum);
        }
        // The member's partners by cashback first, then the others in the order they were added.
        List<Integer> order = new ArrayList<>(byPartner.keySet());
        order.sort((a, b) -> Double.compare(byPartner.get(b), byPartner.get(a)));
        for (Integer id : partners.keySet()) if (!order.contains(id)) order.add(id);
        JSONArray top = new JSONArray();
        for (Integer id : order) top.put(new JSONObject().put("id", id).put("name", partners.get(id)).put("logo", baseUrl() + "logos/" + id + ".png"));
        JSONObject videos = new JSONObject();
        for (String language : new String[]{"de", "fr", "it"}) videos.put(language, baseUrl() + promoVideoPath(language).substring(1));
        return Response.json(new JSONObject().put("benefit", new JSONObject().put("last12MonthsTotal", Math.round(total * 100) / 100.0))
                .put("promoVideo", videos).put("topPartners", top).toString());
    }

    /** A partner's logo: a 16x16 PNG in the partner's colour. */
    private synchronized Response logo(int id) {
        if (!colors.containsKey(id)) return Response.status(404);
        int rgb = colors.get(id);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            pixels.write(0);
            for (int x = 0; x < 16; x++) {
                pixels.write(rgb >> 16 & 0xff);
                pixels.write(rgb >> 8 & 0xff);
                pixels.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(pixels.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return new Response(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes());
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The web app: the partner list, and the script that asks the app for the start page and plays the intro video. */
    private synchronized String page() {
        StringBuilder list = new StringBuilder();
        for (Map.Entry<Integer, String> partner : partners.entrySet()) {
            list.append("<li id=\"partner-").append(partner.getKey()).append("\">").append(partner.getValue()).append("</li>\n");
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Benefits</title>\n"
                + "<script src=\"cordova.js\"></script>\n<script>\n"
                + "function call(action, done) { cordova.exec(done || function () {}, function () {}, 'TCSPlugin', action, []); }\n"
                + "function show(start) {\n"
                + "  var page = start && start.page;\n"
                + "  if (page === 'intro') call('startPromoVideo');\n"
                + "  else if (page && page.indexOf('partner-') === 0) document.getElementById(page).scrollIntoView();\n"
                + "}\n"
                + "document.addEventListener('deviceready', function () {\n"
                + "  call('getStartupJSON', show);\n"
                + "  call('loadMemberData', function (m) { document.getElementById('member').textContent = m ? m.memberNumber : ''; });\n"
                + "  call('registerEvents', function () { call('getStartupJSON', show); });\n"
                + "});\n</script></head>\n<body><h1>Benefits</h1><p id=\"member\"></p>\n"
                + "<button onclick=\"call('startPromoVideo')\">Video</button>\n<ul>\n" + list + "</ul></body></html>\n";
    }
}

/*
 * Stand-in: the Mailgun messages API that the support mail is sent to (POST <base>/<domain>/messages, Basic
 * authentication as "api", a multipart/form-data message: from, to, subject, text and "attachment" files).
 * It receives each message with its attachments, keeps it in `messages`, and answers as Mailgun does with the
 * queued message's id. Built on StandInServer (127.0.0.1, free port).
 */
package standin.mail;

import standin.StandInServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MailgunStandInServer {

    /** One part of a received message: a field, or a file when fileName is set. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] content;

        Part(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    /** A message the server accepted: the domain it was sent to and its parts in order. */
    public static final class Message {
        public final String domain;
        public final List<Part> parts;

        Message(String domain, List<Part> parts) {
            this.domain = domain;
            this.parts = parts;
        }

        /** The first field of that name, or null. */
        public String field(String name) {
            for (Part p : parts) if (p.fileName == null && p.name.equals(name)) return p.text();
            return null;
        }

        public List<Part> attachments() {
            List<Part> files = new ArrayList<>();
            for (Part p : parts) if (p.fileName != null && p.name.equals("attachment")) files.add(p);
            return files;
        }
    }

    public final StandInServer server = new StandInServer();
    public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());

    public MailgunStandInServer() {
        server.route("POST", "/(.+)/messages", request -> {
            String auth = request.header("Authorization");
            // Any Basic credentials pass, where Mailgun answers 401 to a wrong API key; the domain
            // in the path is not checked either.
            if (auth == null || !auth.startsWith("Basic ")) {
                return StandInServer.Response.json(401, "{\"message\":\"Forbidden\"}");
            }
            String boundary = boundaryOf(request.header("Content-Type"));
            // Only multipart bodies are read here; Mailgun also takes URL-encoded forms.
            if (boundary == null) {
                return StandInServer.Response.json(400, "{\"message\":\"not a multipart form\"}");
            }
            Message message = new Message(request.groups.get(0), parse(request.body, boundary));
            // Only from and to are required here, while Mailgun also wants a body such as text or
            // html.
            if (message.field("from") == null || message.field("to") == null) {
                return StandInServer.Response.json(400, "{\"message\":\"'from' and 'to' parameters are missing\"}");
            }
            messages.add(message);
            // The id is the running count of kept messages, not a unique id as Mailgun gives, and
            // nothing is delivered.
            String id = "<" + messages.size() + "@" + message.domain + ">";
            return StandInServer.Response.json("{\"id\":\"" + id + "\",\"message\":\"Queued. Thank you.\"}");
        });
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public void stop() {
        server.stop();
    }

    private static String boundaryOf(String contentType) {
        if (contentType == null || !contentType.startsWith("multipart/form-data")) return null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.startsWith("boundary=")) return p.substring("boundary=".length()).replace("\"", "");
        }
        return null;
    }

    /** Splits the body at the boundary; each part's headers give its name and file name. */
    private static List<Part> parse(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so offsets in the string are offsets in the bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<Part> parts = new ArrayList<>();
        int start = all.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length();
            if (all.startsWith("--", headersStart)) break;
            int headersEnd = all.indexOf("\r\n\r\n", headersStart);
            int next = all.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Map<String, String> disposition = disposition(all.substring(headersStart, headersEnd));
            byte[] content = all.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(new Part(disposition.get("name"), disposition.get("filename"), content));
            start = next + 2;
        }
        return parts;
    }

    private static Map<String, String> disposition(String headers) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String param : line.split(";")) {
                String p = param.trim();
                int eq = p.indexOf('=');
                if (eq > 0) values.put(p.substring(0, eq), p.substring(eq + 1).replace("\"", ""));
            }
        }
        return values;
    }
}

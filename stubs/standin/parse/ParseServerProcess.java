/*
 * The travel-safety SDK's backend on this machine. Not a stand-in: it starts the real Parse Server (the npm package
 * parse-server, server/package.json) on a PostgreSQL cluster of its own with PostGIS (Debian's postgresql and
 * postgresql-15-postgis-3), listening on 127.0.0.1 at free ports, with the backend's cloud functions and the sign-in
 * adapter of the "tcsazure" provider (server/cloud/). One server a JVM; it is stopped when the JVM ends.
 * The app's server setting (TravelSafetyModuleUtils.parseServerUrl) is pointed at serverUrl().
 */
package standin.parse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * start() runs launch() once per JVM under a class lock and registers a shutdown hook that calls
 * stop(). launch() installs the npm packages when parse-server is missing. It takes the newest
 * PostgreSQL under /usr/lib/postgresql and creates and starts a cluster in a temporary directory,
 * through runuser as postgres when the JVM runs as root. It then creates the parse database with
 * PostGIS, writes the JSON config and log into that directory, starts node and polls /parse/health
 * every 200 ms for up to 60 seconds. The server path is relative, so the working directory must
 * hold the stubs folder. stop() kills node, stops the cluster and deletes the directory, and
 * request() talks to the running server with the master key.
 */
public final class ParseServerProcess {
    public static final String APP_ID = "travelsafety";
    public static final String MASTER_KEY = "standin-master";

    private static ParseServerProcess running;

    private final Path pgData;
    private final String pgBin;
    private final int port;
    private Process node;

    private ParseServerProcess(Path pgData, String pgBin, int port) {
        this.pgData = pgData;
        this.pgBin = pgBin;
        this.port = port;
    }

    /** The running server, started on first use. */
    public static synchronized ParseServerProcess start() {
        if (running == null) {
            try {
                running = launch();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("Parse Server could not start: " + e.getMessage(), e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
        }
        return running;
    }

    /** http://127.0.0.1:port/parse/ */
    public String serverUrl() {
        return "http://127.0.0.1:" + port + "/parse/";
    }

    /** Sends a REST request with the master key (test data and checks); returns the answer's body. */
    public String request(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("X-Parse-Application-Id", APP_ID);
            c.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
            c.setRequestProperty("Content-Type", "application/json");
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + body);
            return body;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ParseServerProcess launch() throws IOException, InterruptedException {
        Path server = Paths.get("stubs/standin/parse/server").toAbsolutePath();
        if (!Files.isDirectory(server.resolve("node_modules/parse-server"))) {
            run(server.toFile(), "npm", "ci", "--no-audit", "--no-fund");
        }
        String pgBin = postgresBin();
        Path pgData = Files.createTempDirectory("parse-pg");
        boolean root = "root".equals(System.getProperty("user.name"));
        if (root) run(null, "chown", "postgres", pgData.toString());
        int pgPort = freePort();
        asPostgres(root, pgBin + "/initdb", "-D", pgData.toString(), "-A", "trust", "-U", "postgres");
        asPostgres(root, pgBin + "/pg_ctl", "-D", pgData.toString(), "-l", pgData + "/log", "-w", "-o",
                "-p " + pgPort + " -k " + pgData + " -c listen_addresses=127.0.0.1", "start");
        ParseServerProcess p = new ParseServerProcess(pgData, pgBin, freePort());
        String psql = pgBin + "/psql";
        run(null, psql, "-h", "127.0.0.1", "-p", "" + pgPort, "-U", "postgres", "-c", "create database parse");
        run(null, psql, "-h", "127.0.0.1", "-p", "" + pgPort, "-U", "postgres", "-d", "parse", "-c", "create extension postgis");
        String config = "{\"appId\":\"" + APP_ID + "\",\"masterKey\":\"" + MASTER_KEY + "\","
                + "\"databaseURI\":\"postgres://postgres@127.0.0.1:" + pgPort + "/parse\","
                + "\"port\":" + p.port + ",\"mountPath\":\"/parse\",\"serverURL\":\"" + p.serverUrl().replaceAll("/$", "") + "\","
                + "\"cloud\":\"" + server.resolve("cloud/main.js") + "\","
                + "\"auth\":{\"tcsazure\":{\"module\":\"" + server.resolve("cloud/tcsazure.js") + "\"}},"
                // cloud code reaches the server over HTTP: parse-server's direct route fails on routes without parameters
                + "\"directAccess\":false,"
                + "\"allowCustomObjectId\":true,\"allowClientClassCreation\":true,\"logLevel\":\"warn\","
                + "\"masterKeyIps\":[\"127.0.0.1\",\"::1\"]}";
        Path configFile = pgData.resolve("parse-server.json");
        Files.writeString(configFile, config);
        ProcessBuilder pb = new ProcessBuilder("node", "node_modules/parse-server/bin/parse-server", configFile.toString())
                .directory(server.toFile()).redirectErrorStream(true).redirectOutput(pgData.resolve("parse-server.log").toFile());
        p.node = pb.start();
        long until = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(p.serverUrl() + "health").openConnection();
                if (c.getResponseCode() == 200) break;
            } catch (IOException notYet) {
                // not listening yet
            }
            if (!p.node.isAlive() || System.currentTimeMillis() > until) {
                p.stop();
                throw new IOException("no answer; its log: " + pgData.resolve("parse-server.log"));
            }
            Thread.sleep(200);
        }
        return p;
    }

    public synchronized void stop() {
        if (node != null) {
            node.destroy();
            node = null;
        }
        try {
            asPostgres("root".equals(System.getProperty("user.name")), pgBin + "/pg_ctl", "-D", pgData.toString(), "-m", "immediate", "stop");
        } catch (IOException | InterruptedException | IllegalStateException ignored) {
            // already stopped
        }
        try (java.util.stream.Stream<Path> files = Files.walk(pgData)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // left for the system's temp cleaning
        }
    }

    private static String postgresBin() {
        File[] versions = new File("/usr/lib/postgresql").listFiles();
        if (versions == null || versions.length == 0) throw new IllegalStateException("PostgreSQL is not installed");
        Arrays.sort(versions, Comparator.comparing(File::getName));
        return versions[versions.length - 1].getPath() + "/bin";
    }

    private static void asPostgres(boolean root, String... command) throws IOException, InterruptedException {
        List<String> list = new ArrayList<>();
        if (root) list.addAll(Arrays.asList("runuser", "-u", "postgres", "--"));
        list.addAll(Arrays.asList(command));
        run(null, list.toArray(new String[0]));
    }

    private static void run(File dir, String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", command) + " failed: " + out);
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}

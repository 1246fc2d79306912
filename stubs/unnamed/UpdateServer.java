// Stand-in: the update server. The given update address is a placeholder host that
// answers nothing here, so this serves the files of a folder on this machine over plain HTTP:
// update.json (versionCode, versionName, sha256, apk, notes) and the APK its "apk" address names.
// The updater reads its address from the system property ApkUpdater.UPDATE_URL_PROPERTY; the
// updater takes http APK addresses on 127.0.0.1 only (UpdateValidator).
// From a shell: java -cp target/classes unnamed.UpdateServer <folder> <port>
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class UpdateServer {
    private final File folder;
    private final HttpServer server;

    /** Serves the files of folder on 127.0.0.1 at port (0 takes a free one). */
    public UpdateServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The address of a file of the folder, e.g. url("update.json"). */
    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    public static void main(String[] args) throws IOException {
        UpdateServer server = new UpdateServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + "; start the app with -D" + ApkUpdater.UPDATE_URL_PROPERTY + "="
                + server.url("update.json"));
    }
}

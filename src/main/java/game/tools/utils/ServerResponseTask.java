/*
 * Runs on a worker: fills a TreeMap of parameters, has RequestSigner build and encrypt the body,
 * posts it, reads the whole reply and decrypts it with the key that encryptRequest returned. Any
 * exception in any step becomes one failure message through RequestSigner.postResult.
 */
package game.tools.utils;

import android.os.Handler;

import androidx.constraintlayout.motion.widget.DeferredAction;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import org.json.JSONObject;

/** Sends one signed, encrypted request on a worker thread and hands the decrypted reply to the listener on the handler's thread. */
public final class ServerResponseTask implements Runnable {
    public final RequestSigner signer;
    public final ResponseListener listener;
    public final String url;
    public final Handler handler;

    public ServerResponseTask(RequestSigner signer, ResponseListener listener, String url, Handler handler) {
        this.signer = signer;
        this.listener = listener;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // A TreeMap keeps its keys sorted, so the same parameters build the same body whatever
            // order fillParams adds them in.
            TreeMap<String, String> params = new TreeMap<>();
            listener.fillParams(params);
            String body = RequestSigner.buildBody(params);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            HttpRequest request = new HttpRequest(url, connection);
            String aesKey = RequestSigner.encryptRequest(request, body);
            // The body must be written before getInputStream, which completes the request and
            // waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status, so such replies end in the catch.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // Parsing happens here on the worker, so a reply that is not JSON throws before
            // anything is posted and takes the failure path.
            handler.post(new DeferredAction(7, new JSONObject(RequestSigner.decryptResponse(aesKey, reply.toString("UTF-8"))), listener));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            RequestSigner.postResult(handler, listener, String.valueOf(e.getMessage()));
        }
    }
}

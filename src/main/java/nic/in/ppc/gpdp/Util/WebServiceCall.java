/*
 * Builds a request with a static factory and a chain of calls, and executeAsync then runs it on a
 * new thread. The body field decides the method: null sends a GET, any string a UTF-8 JSON POST.
 * The status picks which stream is read and which of the handler's first two methods runs; an
 * exception anywhere picks the third.
 */
package nic.in.ppc.gpdp.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One request to a service URL, a GET (MethodWithoutArgs) or a POST of JSON (postMethodWithArgs),
 * sent on its own thread; the handler hears of the outcome on the main thread.
 */
public class WebServiceCall {
    public interface WebServiceCallBackHandler {
        /** A 2xx reply, with its body. */
        void onServiceCallSucceed(String WebServiceName, String response);

        /** Any other status, with its body. */
        void onServiceStatusFailed(String WebServiceName, String response);

        /** No reply came. */
        void onServiceCallFailed(String WebServiceName, Exception exception);
    }

    private final String url;
    /**
     * Null until postMethodWithArgs sets it. It is written before executeAsync starts the thread,
     * which then reads it.
     */
    private String body;

    private WebServiceCall(String url) {
        this.url = url;
    }

    public static WebServiceCall getWebServiceCallInstance(String url) {
        return new WebServiceCall(url);
    }

    public WebServiceCall MethodWithoutArgs() {
        body = null;
        return this;
    }

    public WebServiceCall postMethodWithArgs(String json, Context context) {
        body = json;
        return this;
    }

    public void executeAsync(final WebServiceCallBackHandler handler, final String WebServiceName) {
        // Bound to the main looper, so executeAsync can be called from any thread and every
        // callback still runs on the main thread.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Allows 30 s to connect and 60 s per read; going past either throws and ends
                    // in onServiceCallFailed.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(60000);
                    // With no body the connection keeps HttpURLConnection's default method, GET.
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    final int status = connection.getResponseCode();
                    // Integer division groups statuses by class. 201 / 100 is 2, so it counts as
                    // success; 404 / 100 is 4, so its error body is read instead.
                    InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    // Read in full on the worker thread, before posting, so each callback gets the
                    // whole body as a string.
                    final String response = read(in);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status / 100 == 2) {
                                handler.onServiceCallSucceed(WebServiceName, response);
                            } else {
                                handler.onServiceStatusFailed(WebServiceName, response);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onServiceCallFailed(WebServiceName, e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getErrorStream can return null when there is no error body; that case reads as an empty
        // string.
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        // Decodes as UTF-8, whatever charset the reply declares.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}

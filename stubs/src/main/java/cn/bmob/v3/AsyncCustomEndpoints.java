// Stands in for cn.bmob.v3.AsyncCustomEndpoints of the Bmob SDK: calls a cloud function on the
// backend stand-in (GET <news.server host>/functions/<name>) and reports its reply text.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {

    /** Calls the function off the main thread; listener.done runs on the main thread. */
    public void callEndpoint(final String name, final CloudCodeListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                BmobException error = null;
                try {
                    // The stub sends a GET with no body and no application key to the server named
                    // by the news.server property, or to loopback when that property is unset; the
                    // Bmob SDK sends cloud function calls as POST requests to the Bmob cloud,
                    // using the keys set at initialization.
                    URL base = new URL(System.getProperty("news.server", "http://127.0.0.1:8080/"));
                    HttpURLConnection con = (HttpURLConnection) new URL(base, "/functions/" + name).openConnection();
                    if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + con.getResponseCode());
                    }
                    InputStream in = con.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    result = out.toString("UTF-8");
                } catch (IOException e) {
                    error = new BmobException(e.toString());
                }
                final String r = result;
                final BmobException e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done(r, e);
                    }
                });
            }
        }).start();
    }
}

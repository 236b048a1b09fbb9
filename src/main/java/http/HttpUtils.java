/*
 * Sends a request either as a transfer over the MiLinkManager channel or as a plain
 * HttpURLConnection call, and wraps the outcome in an HttpResponse. Both public senders go through
 * requestWithNetworkCheck, which checks the active network and then calls executeRequest.
 * executeRequest tries the channel when the URL maps to a command, and otherwise, or after a
 * failed transfer, builds a connection through openConnection and configureConnection and reads
 * the body. Callers learn why a request gave null only from the shared static lastErrorCode, and
 * one failed transfer turns on the global MiLinkManager.needOnlyUseHttp switch that later requests
 * read. testMilinkNetwork separately probes a fixed page and reports how long it took.
 */
package http;

import network.NetworkUtils;
import logging.Logger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import cn.com.wali.basetool.io.QHttpRequest;

import com.mi.milink.sdk.aidl.PacketData;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.MiLinkCommand;
import com.xiaomi.gamecenter.sdk.milink.MiLinkManager;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.xiaomi.gamecenter.milink.msg.HttpTransfer;

public final class HttpUtils {
    /**
     * Last failure reason, shared by all callers. Each requestWithNetworkCheck call resets it to
     * -1. It is then set to 59 when there is no active network, 60 when the network is not
     * connected, 55 on a protocol error at connect, 56 on an I/O error, and 57 on any other
     * exception. When the HTTP path gets a status other than 200, it holds that status.
     */
    public static int lastErrorCode = -1;

    /**
     * Sends without an app entry; the result is null unless a response with status 200 came back,
     * and lastErrorCode then holds the reason.
     */
    public static HttpResponse sendRequest(Context context, QHttpRequest qHttpRequest) {
        return requestWithNetworkCheck(context, qHttpRequest, null);
    }

    /**
     * Same as sendRequest, but passes the entry on to the channel transfer and its retry thread;
     * the HTTP path does not use it.
     */
    public static HttpResponse sendRequestWithEntry(Context context, QHttpRequest qHttpRequest, MiAppEntry miAppEntry) {
        return requestWithNetworkCheck(context, qHttpRequest, miAppEntry);
    }

    /**
     * For a POST the body is written here, so the request is already sent when this returns; any
     * failure is logged and yields null or a half-configured connection.
     */
    private static HttpURLConnection openConnection(Context context, QHttpRequest qHttpRequest, boolean isPrivateNetwork, boolean notWifi) {
        HttpURLConnection httpURLConnection = null;
        try {
            // the original server's host, for X-Online-Host once the URL points at the gateway
            String onlineHost = URI.create(qHttpRequest.url).getHost();
            // The gateway rewrite is considered only for non-Wi-Fi connections and for URLs not
            // starting with "https" (a case-sensitive check), and then only when isPrivateNetwork
            // is true.
            if (notWifi && !qHttpRequest.url.startsWith("https")) {
                if (NetworkUtils.isWifi(context) || NetworkUtils.isMobile(context)) {
                    if (isPrivateNetwork) {
                        // send plain http requests through the 10.0.0.172 gateway, keeping port, path and query
                        String url = qHttpRequest.url;
                        if (url.indexOf("http://10.0.0.172") < 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("http://10.0.0.172");
                            URI uri = URI.create(url);
                            if (uri.getPort() != -1) {
                                stringBuffer.append(":" + uri.getPort());
                            }
                            stringBuffer.append(uri.getRawPath());
                            if (uri.getRawQuery() != null) {
                                stringBuffer.append('?');
                                stringBuffer.append(uri.getRawQuery());
                            }
                            url = stringBuffer.toString();
                        }
                        // Stored back on the request object, so the caller's QHttpRequest keeps
                        // the gateway URL after this call, and the error log in executeRequest
                        // shows that URL.
                        qHttpRequest.url = url;
                    }
                }
            }
            // The fixed HTTP proxy is used on any non-Wi-Fi connection where
            // NetworkUtils.shouldUseProxy agrees, independently of the gateway rewrite above; on
            // Wi-Fi no proxy is set.
            Proxy proxy = (!notWifi || !NetworkUtils.shouldUseProxy(context)) ? null : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
            byte[] body = qHttpRequest.body;
            // A null or empty body means GET; any other body is sent as POST.
            if (body == null || body.length <= 0) {
                httpURLConnection = proxy == null ? (HttpURLConnection) new URL(qHttpRequest.url).openConnection() : (HttpURLConnection) new URL(qHttpRequest.url).openConnection(proxy);
                httpURLConnection.setRequestMethod("GET");
                configureConnection(isPrivateNetwork, onlineHost, qHttpRequest, httpURLConnection);
            } else {
                httpURLConnection = proxy == null ? (HttpURLConnection) new URL(qHttpRequest.url).openConnection() : (HttpURLConnection) new URL(qHttpRequest.url).openConnection(proxy);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", qHttpRequest.contentType);
                httpURLConnection.setRequestProperty("Content-Encoding", "");
                // Fixed-length streaming sends a Content-Length equal to the body length and
                // streams the body instead of buffering it or using chunked encoding.
                httpURLConnection.setFixedLengthStreamingMode(qHttpRequest.body.length);
                httpURLConnection.setDoOutput(true);
                // Headers and timeouts must be set before getOutputStream, which connects;
                // HttpURLConnection rejects request properties once connected.
                configureConnection(isPrivateNetwork, onlineHost, qHttpRequest, httpURLConnection);
                // Opening the output stream connects and the write sends the body, so for a POST
                // the later connect() call in executeRequest has no further effect.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                bufferedOutputStream.write(qHttpRequest.body);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(Log.getStackTraceString(e));
        }
        return httpURLConnection;
    }

    private static void configureConnection(boolean isPrivateNetwork, String onlineHost, QHttpRequest qHttpRequest, HttpURLConnection httpURLConnection) {
        // The connect timeout is fixed at 15 seconds; the read timeout comes from the request.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(qHttpRequest.getReadTimeout());
        if (isPrivateNetwork) {
            // The original server's host, taken before the URL was rewritten to the gateway.
            httpURLConnection.setRequestProperty("X-Online-Host", onlineHost);
        }
        // Asks for the socket to be closed after this exchange instead of being kept alive for
        // reuse.
        httpURLConnection.setRequestProperty("Connection", "close");
    }

    private static HttpResponse requestWithNetworkCheck(Context context, QHttpRequest qHttpRequest, MiAppEntry miAppEntry) {
        // Reset first so a code left by an earlier request does not describe this one.
        lastErrorCode = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the code is 59, and with an unconnected one it is 60; in both
        // cases no request is attempted and null is returned.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            lastErrorCode = 59;
        } else if (connectivityManager.getActiveNetworkInfo().isConnected()) {
            HttpResponse response = executeRequest(context, qHttpRequest, miAppEntry);
            // The result of NetworkUtils.checkNetworkState is not used here.
            if (response == null) {
                NetworkUtils.checkNetworkState(context);
            }
            // Any non-200 result, including a channel transfer that carried a non-200 code,
            // becomes null, so callers only ever receive responses with status 200.
            if (response == null || response.statusCode != 200) {
                return null;
            }
            return response;
        } else {
            lastErrorCode = 60;
        }
        return null;
    }

    private static HttpResponse executeRequest(Context context, QHttpRequest qHttpRequest, MiAppEntry miAppEntry) {
        boolean isPrivateNetwork = NetworkUtils.isPrivateNetwork(context);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Checked again because the network may have dropped since requestWithNetworkCheck looked.
        if (activeNetworkInfo == null) {
            return null;
        }
        HttpResponse httpResponse = new HttpResponse();
        String requestUrl = qHttpRequest.url;
        if (Logger.verboseEnabled) {
            Logger.verbose("HttpUtils reuqest only use http:" + MiLinkManager.needOnlyUseHttp);
        }
        // A non-empty command for the URL marks it as eligible for the channel transfer below; the
        // same check picks the branch at the next decision.
        if (!TextUtils.isEmpty(MiLinkCommand.getCommand(requestUrl))) {
            ReporterUtils.getInstance().reportMilink(0, 7541, requestUrl);
        }
        // set when the milink transfer was tried and the request falls back to http
        boolean milinkFallback = false;
        // The channel is skipped only when the global needOnlyUseHttp switch is on and this
        // request allows HTTP; a request with canUseHttp false still tries the channel even after
        // the switch is on.
        if (MiLinkManager.needOnlyUseHttp && qHttpRequest.canUseHttp) {
            Logger.debug("HttpUtils requestUrl:" + requestUrl);
        } else {
            try {
                // URLs without a command go straight to HTTP after initUseChannelMode, and
                // milinkFallback stays false, so the fallback block below is skipped.
                if (TextUtils.isEmpty(MiLinkCommand.getCommand(requestUrl))) {
                    MiLinkManager.getInstance().miLinkChannelClient.initUseChannelMode();
                    Logger.debug("HttpUtils requestUrl:" + requestUrl);
                } else {
                    ReporterUtils.getInstance().reportMilink(0, 7538, requestUrl);
                    // Set before the transfer, so every exit from this branch other than a parsed
                    // response reaches the fallback block. Those exits are: not logged in, a null
                    // packet, a listed busiCode, a null parse result, or an IOException.
                    milinkFallback = true;
                    Logger.debug("HttpUtils Transfer requestUrl:" + requestUrl);
                    // When the channel is not logged in, no transfer is sent and the request goes
                    // to the fallback.
                    if (!MiLinkManager.getInstance().isMilinkLogined()) {
                        MiLinkManager.getInstance().miLinkChannelClient.initUseChannelMode();
                    } else {
                        long startTime = System.currentTimeMillis();
                        PacketData packet = MiLinkManager.getInstance().sendSyncHttpTransfer(requestUrl, qHttpRequest, false, miAppEntry);
                        long endTime = System.currentTimeMillis();
                        // networkState is 1 when checkNetworkState returns true and 2 otherwise;
                        // it only drives the log line below.
                        int networkState = NetworkUtils.checkNetworkState(context) ? 1 : 2;
                        long elapsed = endTime - startTime;
                        if (networkState == 2) {
                            Log.e("SDK-HttpUtils", "network status unavailable!");
                        }
                        if (packet != null) {
                            int busiCode = packet.getBusiCode();
                            int mnsCode = packet.getMnsCode();
                            // These three busiCode values skip parsing the payload; they are only
                            // logged and reported before the HTTP fallback.
                            if (busiCode == 515 || busiCode == 519 || busiCode == 520) {
                                Logger.verbose("transfer busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                Logger.debug("HttpUtils transfer busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                ReporterUtils.getInstance().reportMilink(0, 7534, requestUrl + " busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                            } else {
                                // On bad data parseFrom throws an IOException subclass, which the
                                // catch below handles by setting lastErrorCode to 56.
                                HttpTransfer.ResponseInfo responseInfo = HttpTransfer.ResponseInfo.parseFrom(packet.getData());
                                if (responseInfo != null) {
                                    int code = responseInfo.getCode();
                                    // The transferred status is stored and returned whatever its
                                    // value; a code other than 200 leaves body unset, and
                                    // requestWithNetworkCheck then turns the response into null.
                                    httpResponse.statusCode = code;
                                    Logger.debug("HttpUtils transfer response code:" + code + ",busCode:" + busiCode + ",mnsCode:" + mnsCode);
                                    if (code == 200) {
                                        if (Logger.dumpEnabled) {
                                            Logger.verbose("milink_ret.url====", requestUrl);
                                            Logger.verbose("milink_ret.data====", responseInfo.getBody());
                                        }
                                        httpResponse.body = responseInfo.getBodyBytes().toByteArray();
                                    } else {
                                        Log.e("SDK-HttpUtils", "milink responseCode:" + code);
                                        ReporterUtils.getInstance().reportMilink(elapsed, 7511, requestUrl);
                                    }
                                    return httpResponse;
                                }
                                // Reached only when parseFrom returned null: report, start a
                                // MilinkRetryThread for this URL and entry, then fall through to
                                // the HTTP fallback.
                                Logger.verbose("transfer busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                Logger.debug("HttpUtils transfer busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                ReporterUtils.getInstance().reportMilink(elapsed, 7500, requestUrl + " busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                ReporterUtils.getInstance().reportMilink(elapsed, 7534, requestUrl + " busCode:" + packet.getBusiCode() + ",mnsCode:" + packet.getMnsCode());
                                new MilinkRetryThread(requestUrl, miAppEntry).start();
                            }
                        } else {
                            Logger.debug("HttpUtils transfer packetData is null");
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                lastErrorCode = 56;
                Logger.debug(Log.getStackTraceString(e));
            }
            // After a failed transfer, needOnlyUseHttp is set for all later requests, so later
            // requests that allow HTTP skip the channel entirely. A request that forbids HTTP ends
            // here with null.
            if (milinkFallback) {
                MiLinkManager.needOnlyUseHttp = true;
                boolean canUseHttp = qHttpRequest.canUseHttp;
                Logger.verbose("Milink Transfer need http request:" + canUseHttp);
                Logger.debug("HttpUtils Transfer need http request:" + canUseHttp);
                ReporterUtils.getInstance().reportMilink(0, 7529, qHttpRequest.url);
                if (!canUseHttp) {
                    Logger.debug(">>>>>MILINK TRANSFER REQUEST ERROR, NOT USE HTTP REQUEST<<<<<");
                    return null;
                }
                ReporterUtils.getInstance().reportMilink(0, 7540, qHttpRequest.url);
                Logger.debug(">>>>>MILINK TRANSFER REQUEST ERROR, USE HTTP REQUEST<<<<<");
            }
        }
        // The gateway rewrite and proxy in openConnection apply only when this is true.
        boolean notWifi = activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI;
        try {
            HttpURLConnection connection = openConnection(context, qHttpRequest, isPrivateNetwork, notWifi);
            try {
                // A null connection from openConnection throws a NullPointerException here, which
                // escapes these two catches and ends in the outer one.
                connection.connect();
            } catch (ProtocolException protocolException) {
                lastErrorCode = 55;
                protocolException.printStackTrace();
                Logger.debug(Log.getStackTraceString(protocolException));
                return null;
            } catch (IOException ioException) {
                lastErrorCode = 56;
                ioException.printStackTrace();
                Logger.debug(Log.getStackTraceString(ioException));
                return null;
            }
            int responseCode = connection.getResponseCode();
            String content = "";
            // Any status other than 200 is a failure: lastErrorCode takes the status, the
            // connection is disconnected and null is returned.
            if (responseCode != 200) {
                lastErrorCode = connection.getResponseCode();
                Logger.debug("HttpUtils response code:" + lastErrorCode);
                // For 400 and 403 the response text is read into content line by line.
                // HttpURLConnection raises an IOException from getContent or getInputStream for
                // 4xx statuses, and the catch below absorbs it, so the method still returns null.
                if (lastErrorCode == 403 || lastErrorCode == 400) {
                    InputStream inputStream = null;
                    try {
                        if (connection.getContent() != null) {
                            inputStream = connection.getInputStream();
                            BufferedReader errorReader = new BufferedReader(new InputStreamReader(inputStream));
                            while (true) {
                                String readLine = errorReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                content = content + readLine + "\n";
                            }
                            errorReader.close();
                        }
                        Map<String, List<String>> headerFields = connection.getHeaderFields();
                        if (headerFields != null && headerFields.size() > 0) {
                            for (Map.Entry<String, List<String>> header : headerFields.entrySet()) {
                                header.getValue().toString();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                Logger.verbose("Http Response Code:" + responseCode);
                Logger.debug("HttpUtils http Response Code:" + responseCode);
                connection.disconnect();
                return null;
            }
            Logger.debug("HttpUtils http Response Code:" + responseCode);
            httpResponse.statusCode = connection.getResponseCode();
            InputStream inputStream = null;
            try {
                // Each line is appended with "\n", so line endings are normalised and a trailing
                // one is always added: a body of "a\r\nb" becomes "a\nb\n". Both the reader and
                // getBytes use the platform default charset.
                inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    content = content + readLine + "\n";
                }
                bufferedReader.close();
                httpResponse.body = content.getBytes();
            } catch (IOException e) {
                lastErrorCode = 56;
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // Reported only when the channel transfer failed and this HTTP fallback then
            // succeeded.
            if (milinkFallback) {
                ReporterUtils.getInstance().reportMilink(0, 7539, requestUrl);
            }
            return httpResponse;
        } catch (Exception exception) {
            lastErrorCode = 57;
            exception.printStackTrace();
            Logger.debug(qHttpRequest.url + "\n" + Log.getStackTraceString(exception));
            return null;
        }
    }

    /**
     * Probes a fixed page directly, with no gateway or proxy, and reports the elapsed time under
     * the caller's from tag. The status is only logged: 1 when the body contains "milink.test", 2
     * when it does not, and 3 on any Throwable.
     */
    public static void testMilinkNetwork(String from) {
        Log.e("SDK-HttpUtils", "begin test milink network status");
        long currentTimeMillis = System.currentTimeMillis();
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        int status;
        long elapsed;
        try {
            // Putting the current time in the query makes every probe URL distinct; together with
            // the no-cache header and disabled caches, this forces a fresh fetch.
            httpURLConnection = (HttpURLConnection) new URL("http://status.example/t.html?time=" + System.currentTimeMillis()).openConnection();
            httpURLConnection.setConnectTimeout(3000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.addRequestProperty("Cache-Control", "no-cache");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDefaultUseCaches(false);
            status = 1;
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
            }
            Log.e("SDK-HttpUtils", "isInternetAvailable result=" + stringBuilder.toString());
            if (!stringBuilder.toString().contains("milink.test")) {
                status = 2;
            }
            // Elapsed time covers URL creation, connecting, reading the whole body and the marker
            // check.
            elapsed = System.currentTimeMillis() - currentTimeMillis;
        } catch (Throwable exception) {
            exception.printStackTrace();
            Log.e("SDK-HttpUtils", "isInternetAvailable error");
            status = 3;
            // On failure a fixed 100000000 ms is reported in place of a measured time.
            elapsed = 100000000L;
        } finally {
            // The connection is disconnected before the reader is closed; errors while closing are
            // only printed.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e("SDK-HttpUtils", "test milink network status:" + status);
        ReporterUtils.getInstance().reportMilink(elapsed, 7514, from);
    }
}

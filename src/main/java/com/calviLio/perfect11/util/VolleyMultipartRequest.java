/*
 * Sends the request's getParams() map as a multipart/form-data body and delivers the raw
 * NetworkResponse, without parsing it, to the listener. getBody turns each entry into one part
 * framed by the boundary and then closes the body. parseNetworkResponse wraps the response
 * together with its cache headers, and Volley then calls deliverResponse with it.
 */
package com.calviLio.perfect11.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts getParams() as multipart/form-data and hands back the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * The boundary is fixed when the request is built, so the content type and the body always use
     * the same one.
     */
    private final String boundary = "perfect11-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        // The boundary in this header must match the one used to frame the parts in getBody.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, which produces a body that holds only the
            // closing delimiter.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For {a: "1"} this writes --perfect11-<millis>, a CRLF, Content-Disposition:
                    // form-data; name="a", a blank line, 1, and then a CRLF.
                    body.write(("--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                            + entry.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            // The closing delimiter ends with two dashes after the boundary, which marks the end
            // of the body.
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Takes the cache policy from the response headers and keeps the whole response as the
        // result.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Volley calls this on the main thread with the value from parseNetworkResponse.
        listener.onResponse(response);
    }
}

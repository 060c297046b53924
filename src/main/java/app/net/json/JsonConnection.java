/*
 * Wraps an HttpURLConnection for JSON requests. It can prepare the connection for a JSON request
 * body and lazily builds a UTF-8 JsonReader over the response.
 */
package app.net.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonConnection {

    public final HttpURLConnection connection;
    public JsonReader reader;
    public JsonWriter writer;

    public JsonConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static JsonConnection openConnection(String url, boolean withOutputStream) throws IOException{
        URL urlObj = new URL(url);
        HttpURLConnection dlUrlConn = (HttpURLConnection)urlObj.openConnection();

        // Only connections that will send a body are marked for output and given the JSON content
        // type.
        if(withOutputStream) {
            dlUrlConn.setRequestProperty("Content-Type","application/json; charset=utf-8");
            dlUrlConn.setDoOutput(true);
        }

        return new JsonConnection(dlUrlConn);
    }

    public JsonReader getReader() throws IOException{
        // The reader is created once and reused, so repeated calls read the same stream; the first
        // call sends the request through getInputStream.
        if(reader == null) {
            InputStream inputStream = connection.getInputStream();
            reader = new JsonReader(new InputStreamReader(inputStream, com.google.common.base.Charsets.UTF_8));
        }
        return reader;
    }

}

/*
 * Builds a request through chained setters that each return the same instance; send then writes
 * the JSON body as UTF-8 with the chosen method and returns the HTTP status code.
 */
package mobi.oneway.export.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpRequest
{
	private String url;
	private JSONObject jsonBody;
	private String method;

	public HttpRequest (String url)
	{
		this.url = url;
	}

	public HttpRequest setJsonBody (JSONObject jsonBody)
	{
		this.jsonBody = jsonBody;
		return this;
	}

	public HttpRequest setMethod (String method)
	{
		this.method = method;
		return this;
	}

	public int send () throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL (url).openConnection ();
		connection.setRequestMethod (method);
		connection.setRequestProperty ("Content-Type", "application/json");
		connection.setDoOutput (true);
		// Writing the body before asking for the response code means the request is sent by the
		// time the status is read.
		connection.getOutputStream ().write (jsonBody.toString ().getBytes ("UTF-8"));
		return connection.getResponseCode ();
	}
}

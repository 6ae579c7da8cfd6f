/*
 * Checks that running an ErrorReporter POSTs its JSON payload to the URL named by the
 * diagnosis.url system property.
 */
package mobi.oneway.export.diagnostics;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.json.JSONObject;
import org.junit.Test;

public class ErrorReporterTest
{
	// A local HttpServer stands in for the diagnosis server, which is not included.
	@Test
	public void postsPayload () throws Exception
	{
		// A one-element array lets the handler lambda record the request, since captured locals
		// must be effectively final.
		String[] got = new String[1];
		// Port 0 lets the system pick a free port, which is read back when setting the property.
		HttpServer server = HttpServer.create (new InetSocketAddress ("127.0.0.1", 0), 0);
		server.createContext ("/", exchange ->
		{
			got[0] = exchange.getRequestMethod () + " " + new String (exchange.getRequestBody ().readAllBytes (), "UTF-8");
			exchange.sendResponseHeaders (200, -1);
			exchange.close ();
		});
		server.start ();
		System.setProperty ("diagnosis.url", "http://127.0.0.1:" + server.getAddress ().getPort ());
		JSONObject payload = new JSONObject ().put ("name", "Error");
		new ErrorReporter (payload).run ();
		server.stop (0);
		assertEquals ("POST " + payload, got[0]);
	}
}

/*
 * Builds a JSON error report with the error type, message, app bundle id and device details, then
 * posts it from a new background thread so the caller never waits on the network.
 */
package mobi.oneway.export.diagnostics;

import android.os.Build;

import java.io.IOException;

import mobi.oneway.export.http.HttpRequest;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.device.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter extends Thread
{
	/**
	 * Set once by the constructor and read only by run.
	 */
	private JSONObject payload;

	public ErrorReporter (JSONObject payload)
	{
		this.payload = payload;
	}

	public static void reportError (PluginErrorType type, String errorMessage)
	{
		try
		{
			JSONObject jerror = new JSONObject ();
			jerror.put ("type", type);
			jerror.put ("name", "Error");
			jerror.put ("stack", errorMessage);

			JSONObject jzc = new JSONObject ();
			jzc.put ("bundleId", DeviceInfo.getBundleId ());
			jzc.put ("sdkVersion", "2.3.3");
			jzc.put ("platform", "android");

			JSONObject jzm = new JSONObject ();
			jzm.put ("apiLevel", Build.VERSION.SDK_INT);
			jzm.put ("imei", DeviceInfo.getImei ());
			jzm.put ("deviceMake", Build.BRAND);
			jzm.put ("deviceModel", Build.MODEL);
			jzm.put ("osVersion", Build.VERSION.RELEASE);

			jerror.put ("zc", jzc);
			jerror.put ("zm", jzm);

			// Each call starts its own thread, so repeated errors send separate, concurrent
			// requests.
			new ErrorReporter (jerror).start ();
		}
		catch (JSONException ex)
		{
			// A JSON failure only prints a trace, and no report is sent.
			ex.printStackTrace ();
		}
	}

	// Posts the collected diagnostic payload on this background thread.
	@Override
	public void run ()
	{
		super.run ();

		try
		{
			// The diagnosis.url system property can override the endpoint; failures are printed
			// and dropped, with no retry.
			new HttpRequest (System.getProperty ("diagnosis.url", "https://ads.vendor.example/diagnosis")).setJsonBody (payload).setMethod ("POST").send ();
		}
		catch (IOException ex)
		{
			ex.printStackTrace ();
		}
	}
}

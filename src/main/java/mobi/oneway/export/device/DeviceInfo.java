/*
 * Keeps a Context stored by init in a static field; both getters read it, so init must run before
 * either is called.
 */
package mobi.oneway.export.device;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo
{
	private static Context context;

	public static void init (Context context)
	{
		DeviceInfo.context = context;
	}

	public static String getBundleId ()
	{
		return context.getPackageName ();
	}

	public static String getImei ()
	{
		return ((TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE)).getDeviceId ();
	}
}

// Stand-in for the B4A runtime's service helper. The app has no starter service, so an activity
// goes on with its creation at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean afterFirstLayout) {
			return true;
		}
	}
}

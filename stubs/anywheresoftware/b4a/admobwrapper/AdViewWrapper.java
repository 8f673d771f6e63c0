// Stand-in for the AdMob banner wrapper. No ad service is rebuilt here: the banner is a plain grey
// view, and LoadAd answers that no ad came.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		TextView banner = new TextView(ba.context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.LTGRAY);
		setObject(banner);
	}

	/** The answer comes later, as a real ad request's would. */
	public void LoadAd() {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", "no ad service in this build");
			}
		});
	}
}

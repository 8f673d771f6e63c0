// Stand-in for the B4A Phone library: the keyboard hiding that the app calls.
package anywheresoftware.b4a.phone;

import android.app.Activity;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;

public class Phone {
	public void HideKeyboard(ActivityWrapper activity) {
		IME.hide((Activity) activity.getObject().getContext());
	}
}

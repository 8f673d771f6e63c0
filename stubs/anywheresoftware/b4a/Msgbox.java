// Stand-in for the B4A runtime's message box bookkeeping: it keeps the open box so that a pause
// can close it.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static AlertDialog current;

	public static void dismiss(boolean closeAll) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
			current = null;
		}
	}
}

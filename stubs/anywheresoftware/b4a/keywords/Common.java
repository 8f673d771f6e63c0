// Stand-in for the B4A runtime's keywords (Common): the ones that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

public class Common {
	public static final boolean True = true, False = false;
	public static final String CRLF = "\n";
	public static float Density = 1;

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class LayoutValues {
		private final DisplayMetrics dm;

		LayoutValues(DisplayMetrics dm) {
			this.dm = dm;
		}

		/** The diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(dm.widthPixels, dm.heightPixels) / dm.densityDpi;
		}
	}

	/** Files in the app's own folders; the assets folder is read only. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public static boolean Exists(String dir, String name) {
			// For the assets folder this checks a path on disk, so it gives false, unlike B4A,
			// which looks the name up among the app's assets.
			return new java.io.File(dir, name).exists();
		}

		public static String ReadString(String dir, String name) throws Exception {
			// The assets folder is not read through the asset manager here, so reading from it
			// fails, unlike B4A, which reads the asset.
			return new String(Files.readAllBytes(new java.io.File(dir, name).toPath()), StandardCharsets.UTF_8);
		}

		public static void WriteString(String dir, String name, String text) throws Exception {
			Files.write(new java.io.File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		}

		public static boolean Delete(String dir, String name) {
			return new java.io.File(dir, name).delete();
		}

		static InputStream open(String dir, String name) throws Exception {
			if (dir.equals(ASSETS))
				return BA.applicationContext.getAssets().open(name);
			return new java.io.FileInputStream(new java.io.File(dir, name));
		}
	}

	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
		}
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static double Round2(double number, int decimals) {
		double shift = Math.pow(10, decimals);
		return Math.round(number * shift) / shift;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void Log(String text) {
		android.util.Log.i("B4A", text);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** True when the text reads as a number. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Not modal here: the box shows and the sub goes on. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.current = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	/** The activity is a module's class, as its getObject() gives it, or an Intent. */
	public static void StartActivity(BA mine, Object activity) {
		// A module name given as a String fails this cast in this stub, unlike B4A, which also
		// accepts the activity's name.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(mine.context, (Class<?>) activity);
		mine.context.startActivity(intent);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String name, int maxWidth, int maxHeight) throws Exception {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		InputStream in = File.open(dir, name);
		try {
			// maxWidth and maxHeight are ignored, so the bitmap decodes at full size, unlike B4A,
			// which subsamples it to fit the given bounds.
			bitmap.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return bitmap;
	}
}

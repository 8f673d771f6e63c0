// Stand-in for the B4A runtime's Activity object: it adds views, finishes, and loads a layout
// (res/layout/<name>.xml), binding its views to the module's fields and events and running the
// layout's designer script.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		((android.app.Activity) getObject().getContext()).finish();
	}

	/**
	 * Each view named by its id is bound to the module's field "_<name>"; its event name is the
	 * tag with key id "eventname", or else its name.
	 */
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		android.content.res.Resources res = ba.context.getResources();
		String pkg = ba.context.getPackageName();
		int count = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(layoutName, "layout", pkg), getObject(), true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = count; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba, views, res.getIdentifier("eventname", "id", pkg));
		Class.forName(pkg + ".designerscripts.LS_" + layoutName)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void bind(View view, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int eventKey) throws Exception {
		String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
		ViewWrapper wrapper = new ViewWrapper();
		try {
			Field f = ba.activity.getClass().getField("_" + name);
			if (f.get(ba.activity) == null)
				f.set(ba.activity, f.getType().getDeclaredConstructor().newInstance());
			wrapper = (ViewWrapper) f.get(ba.activity);
		} catch (NoSuchFieldException e) {
			// a view that the module does not declare is still placed by the script
		}
		wrapper.setObject(view);
		Object event = view.getTag(eventKey);
		wrapper.innerInitialize(ba, event == null ? name : (String) event);
		views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		if (view instanceof BALayout) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, views, eventKey);
		}
	}
}

// Stand-in for the B4A runtime's ListView with its single-line rows, styled after the layout's
// template label; a tap raises "<eventName>_itemclick(position, value)".
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private ArrayAdapter<CharSequence> adapter;

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		singleLine.Label.setObject(new TextView(ba.context));
		adapter = new ArrayAdapter<CharSequence>(ba.context, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView template = singleLine.Label.getObject();
				TextView row = new TextView(getContext());
				row.setText(getItem(position));
				row.setTextColor(template.getTextColors());
				row.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
				row.setGravity(template.getGravity());
				if (template.getBackground() != null)
					row.setBackground(template.getBackground().getConstantState().newDrawable());
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
				return row;
			}
		};
		ListView list = new ListView(ba.context);
		list.setAdapter(adapter);
		// Only the item click is wired here, while the B4A ListView also raises an item long-click
		// event. This stub never raises that event.
		if (ba.subExists(event)) {
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, event, position, adapter.getItem(position));
				}
			});
		}
		setObject(list);
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddSingleLine(CharSequence text) {
		adapter.add(text);
	}

	public void Clear() {
		adapter.clear();
	}
}

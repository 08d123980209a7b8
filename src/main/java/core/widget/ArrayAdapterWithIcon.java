/*
 * An ArrayAdapter of strings that uses the platform's select_dialog_item row and draws a scaled
 * icon to the left of each row's text. The images list runs parallel to the items by position.
 * getView loads the drawable for a row, scales it to scaleWidth by scaleHeight pixels, stores it
 * in imageCache under its resource id, and then sets it on the row's text1 view with dp-based
 * padding. fromResource fills both lists from a string array of name:text entries.
 */
package core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import core.util.Cache;

import java.util.ArrayList;
import java.util.List;

public class ArrayAdapterWithIcon extends ArrayAdapter<String> {
	
	private List<Integer> images;
	Cache<Integer> imageCache;
	
	public int scaleWidth = 70;
	public int scaleHeight = 70;
	public int iconPaddingDp = 12;


	public ArrayAdapterWithIcon(Context context, List<String> items, List<Integer> images) {
		super(context, android.R.layout.select_dialog_item, items);
		this.images = images;
		this.imageCache = new Cache<Integer>();
	}

	public ArrayAdapterWithIcon(Context context, String items[], List<Integer> images) {
		super(context, android.R.layout.select_dialog_item, items);
		this.images = images;
		this.imageCache = new Cache<Integer>();
	}
	
	public void setIconScales(int w, int h) {
		scaleWidth = w;
		scaleHeight = h;
	}
	
	public void setIconPaddingDp(int dpValue) {
		iconPaddingDp = dpValue;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The images list must hold at least as many entries as there are items, because the row's
		// position indexes it directly.
		int cacheImage = this.images.get(position);
		Drawable newImage = this.imageCache.getDrawable(cacheImage);
		if(newImage == null){
			// The cast needs a bitmap-backed drawable, so a vector or shape resource throws
			// ClassCastException here.
			BitmapDrawable bd = (BitmapDrawable) getContext().getResources().getDrawable(this.images.get(position));
			Bitmap b = bd.getBitmap();
			// The icon is scaled to an exact pixel size without keeping the aspect ratio, so a
			// 140x70 source at the default 70x70 ends up squashed.
			Bitmap bitmapResized = Bitmap.createScaledBitmap(b, scaleWidth, scaleHeight, true);
			newImage = new BitmapDrawable(getContext().getResources(), bitmapResized);
			imageCache.putDrawable(cacheImage, newImage);
		}
		
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		try {
			textView.setCompoundDrawablesWithIntrinsicBounds(newImage, null, null, null);
		} catch (Exception e) {
			// If setting the drawable throws, the row falls back to having no compound drawables
			// at all.
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		// The padding is converted from dp to pixels, so 12 dp on a 2.0-density screen becomes 24
		// px.
		textView.setCompoundDrawablePadding(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconPaddingDp,
						getContext().getResources().getDisplayMetrics()));
		return view;
	}
	
	/**
	 * Each entry of the string array is formatted as DrawableName:Item
	 * @param context
	 * @param resource
	 * @return
	 */
	public static ArrayAdapterWithIcon fromResource(Context context, int resource) {
		List<String> items = new ArrayList<String>();
		List<Integer> images = new ArrayList<Integer>();
		
		String[] resources = context.getResources().getStringArray(resource);
		for (String line : resources) {
			// An entry such as ic_home:Home splits into the drawable name ic_home and the text
			// Home. An entry with no colon throws on carry[1], and any text after a second colon
			// is dropped.
			String[] carry = line.split(":");
			// getIdentifier returns 0 for an unknown name, and that 0 then fails when getView
			// loads it.
			images.add(context.getResources().getIdentifier(carry[0], "drawable", context.getPackageName()));
			items.add(carry[1]);
		}
		
		return new ArrayAdapterWithIcon(context, items, images);
	}
}

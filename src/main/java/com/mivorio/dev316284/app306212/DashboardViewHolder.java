/*
 * Caches a dashboard row's child views, kept as the row view's tag.
 */
package com.mivorio.dev316284.app306212;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
	TextView title = null;
	TextView subtitle = null;
	ImageView thumbnail = null;
	int position = 0;
}

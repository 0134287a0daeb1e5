package app.status.ui;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import app.listeners.MediaPlayerHolder;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
	public final MediaPagerAdapter owner;

	public PageSelectedListener(MediaPagerAdapter adapter) {
		owner = adapter;
		super();
	}

	@Override
	public final void onPageSelected(int position) {
		// When a new page is selected, every player held by the adapter is paused, including the
		// one on the new page.
		SparseArray players = this.owner.players;
		int count = players.size();

		for(int index = 0; index < count; ++index) {
			// The key is read but not used. Only the values matter.
			players.keyAt(index);
			((MediaPlayerHolder)players.valueAt(index)).setPlaying(false);
		}

	}
}

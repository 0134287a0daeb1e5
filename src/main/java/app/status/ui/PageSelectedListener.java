/*
 * On every page selection, pauses every player in the adapter's holders by calling
 * setPlayWhenReady(false) on each value. The selected position itself is not used.
 */
package app.status.ui;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;

import mediaadapters.MediaPreviewViewPagerAdapter;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
	public final MediaPreviewViewPagerAdapter owner;

	public PageSelectedListener(MediaPreviewViewPagerAdapter adapter) {
		super();
		owner = adapter;
	}

	@Override
	public final void onPageSelected(int position) {
		SparseArray players = this.owner.getHolders();
		int count = players.size();

		// Every SparseArray value must be an ExoPlayer; any other object would make the cast throw
		// ClassCastException.
		for(int index = 0; index < count; ++index) {
			players.keyAt(index);
			((ExoPlayer)players.valueAt(index)).setPlayWhenReady(false);
		}

	}
}

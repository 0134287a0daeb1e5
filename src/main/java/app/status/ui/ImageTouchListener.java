/*
 * Decides when a TouchImageView may keep a gesture from its parent. With two or more pointers, or
 * when the view can scroll right and the image can scroll left, down and move events ask the
 * parent not to intercept. Up releases that request.
 */
package app.status.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ortiz.touchview.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {
	public final TouchImageView image;

	public ImageTouchListener(TouchImageView image) {
		this.image = image;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getPointerCount() >= 2 || view.canScrollHorizontally(1) && this.image.canScrollHorizontally(-1)) {
			// 0 = down, 1 = up, 2 = move
			int action = event.getAction();
			if (action != 0) {
				if (action == 1) {
					this.image.getParent().requestDisallowInterceptTouchEvent(false);
					return true;
				}
				if (action != 2) {
					return true;
				}
			}

			// Down and move reach here and return false, so the event is not consumed here.
			this.image.getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		} else {
			return true;
		}
	}
}

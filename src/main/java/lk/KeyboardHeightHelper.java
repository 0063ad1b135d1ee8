package lk;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/** Watches the soft keyboard: the listener hears its height (0 when closed) on each change, until it answers false. */
public class KeyboardHeightHelper {
    public interface Listener {
        boolean onHeight(Integer height);
    }

    public static void observe(Window window, Listener listener) {
        View decor = window.getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int last = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int hidden = decor.getRootView().getHeight() - visible.bottom;
                // less than a fifth of the screen is a system bar, not a keyboard
                int height = hidden > decor.getRootView().getHeight() / 5 ? hidden : 0;
                if (height != last) {
                    last = height;
                    if (!listener.onHeight(height)) {
                        decor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }
}

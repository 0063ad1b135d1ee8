// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind, no registry serves it; called here under the
// package widget): a dialog of three linked wheels; confirm reports the three selected positions.
package widget;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the builder's layout into a dialog, takes its NumberPickers depth-first as the three
 * wheels and reports their positions on submit; moving wheel one or two refills the later wheels
 * and resets them to 0. This stub finds the title, cancel and submit views by tag and uses plain
 * NumberPickers, unlike the library, which uses its own wheel view.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final View content;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        content = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        findWheels(content);
        if (options.bgColor != 0) {
            content.setBackgroundColor(options.bgColor);
        }
        TextView title = content.findViewWithTag("title");
        if (title != null) {
            title.setText(options.title);
            if (options.titleColor != 0) {
                title.setTextColor(options.titleColor);
            }
        }
        content.findViewWithTag("cancel").setOnClickListener(v -> dialog.dismiss());
        content.findViewWithTag("submit").setOnClickListener(v -> {
            dialog.dismiss();
            options.listener.onOptionsSelect(wheels.get(0).getValue(), wheels.get(1).getValue(), wheels.get(2).getValue(), v);
        });
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        wheels.get(0).setOnValueChangedListener((p, old, now) -> fill2(now));
        wheels.get(1).setOnValueChangedListener((p, old, now) -> fill3(wheels.get(0).getValue(), now));
        dialog.setContentView(content);
    }

    private void findWheels(View v) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findWheels(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(wheels.get(0), items1);
        fill2(0);
    }

    private void fill2(int p1) {
        fill(wheels.get(1), items2 == null || p1 >= items2.size() ? null : items2.get(p1));
        fill3(p1, 0);
    }

    private void fill3(int p1, int p2) {
        List<List<T>> cities = items3 == null || p1 >= items3.size() ? null : items3.get(p1);
        fill(wheels.get(2), cities == null || p2 >= cities.size() ? null : cities.get(p2));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

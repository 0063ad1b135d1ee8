// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind, no registry serves it; called here under
// the package widget): collects the options of a linked three-level picker and builds it.
package widget;

import android.content.Context;
import android.view.View;

public class OptionsPickerBuilder {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Called with the inflated custom layout, for setup beyond the picker's own wheels and buttons. */
    public interface CustomListener {
        void customLayout(View v);
    }

    final Context context;
    final OnOptionsSelectListener listener;
    String title = "";
    int titleColor, bgColor, layoutRes;
    CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /** The wheels here are framework NumberPickers, drawn in their own colours and size. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    /**
     * The layout holds three NumberPickers (the wheels, in order) and views tagged "submit", "cancel" and "title",
     * which the picker wires itself.
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}

// Stand-in for the DroidDialog library (not served): a dialog with an icon and a title on a coloured
// bar, a message, and up to two buttons that hand the dialog to their listeners; only the members that
// the app calls.
package com.droidbyme.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class DroidDialog extends Dialog {
    public interface onPositiveListener {
        void onPositive(Dialog droidDialog);
    }

    public interface onNegativeListener {
        void onNegative(Dialog droidDialog);
    }

    private DroidDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(builder.titleBackground);
        if (builder.icon != 0) {
            ImageView icon = new ImageView(context);
            Drawable drawable = ContextCompat.getDrawable(context, builder.icon).mutate();
            drawable.setTint(builder.iconTint);
            icon.setImageDrawable(drawable);
            bar.addView(icon, new LinearLayout.LayoutParams(2 * pad, 2 * pad));
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.iconTint);
        title.setTextSize(18);
        title.setPadding(pad / 2, 0, 0, 0);
        bar.addView(title);
        root.addView(bar);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(pad, pad, pad, pad);
        content.setVisibility(builder.content == null || builder.content.isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negativeText != null) {
            buttons.addView(button(builder.negativeText, builder.buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.negativeListener.onNegative(DroidDialog.this);
                }
            }));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(builder.positiveText, builder.buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.positiveListener.onPositive(DroidDialog.this);
                }
            }));
        }
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        if (builder.animation != 0) {
            getWindow().setWindowAnimations(android.R.style.Animation_Toast);
        }
    }

    private Button button(String text, int color, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        return button;
    }

    public static class Builder {
        private final Context context;
        private int icon;
        private String title;
        private String content;
        private boolean cancelable = true;
        private boolean cancelOnTouchOutside = true;
        private String positiveText;
        private onPositiveListener positiveListener;
        private String negativeText;
        private onNegativeListener negativeListener;
        private int titleBackground = Color.DKGRAY;
        private int iconTint = Color.WHITE;
        private int buttonText = Color.DKGRAY;
        private int animation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable, boolean cancelOnTouchOutside) {
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder positiveButton(String text, onPositiveListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder negativeButton(String text, onNegativeListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** The title bar's background, the icon's and the title's colour, and the buttons' text colour. */
        public Builder color(int titleBackground, int iconTint, int buttonText) {
            this.titleBackground = titleBackground;
            this.iconTint = iconTint;
            this.buttonText = buttonText;
            return this;
        }

        /** Any animation fades the dialog in and out. */
        public Builder animation(int animation) {
            this.animation = animation;
            return this;
        }

        public DroidDialog show() {
            DroidDialog dialog = new DroidDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

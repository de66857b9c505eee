/*
 * Modal dialog showing a spinning Circle sprite with an optional caption, built from the
 * dialog_loading layout and loading_dialog style. It is not cancelable by default; after
 * setCancelable(true) a tap on its content also dismisses it.
 */
package com.garlenix.caravelle.tv.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.widget.loading.sprite.Circle;
import com.garlenix.caravelle.tv.widget.loading.sprite.Sprite;

public class Loading extends Dialog {
    /**
     * Copy of the flag last passed to setCancelable, read by the content click listener.
     */
    private boolean cancelable = false;
    private SpriteView spriteView;
    private TextView tv_title;

    public Loading(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        init();
    }

    private void init() {
        // Goes through the override below, so the field and the dialog agree from the start.
        setCancelable(cancelable);
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        spriteView = (SpriteView) view.findViewById(R.id.v_sprite);
        Sprite drawable = new Circle();
        spriteView.setIndeterminateDrawable(drawable);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        // A null or empty title hides the caption view; the title still reaches the window through
        // super.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        this.cancelable = flag;
        super.setCancelable(flag);
    }
}

package com.garlenix.caravelle.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;

/**
 * Message dialog with a title, a message, a cancel and an OK button. The setters other than
 * setTitle (which Dialog declares void) return this so show() can follow.
 */
public class AlertDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvOk;

    public AlertDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_alert);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        // Until a listener is set, either button just closes the dialog.
        tvCancel.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    public AlertDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * A null listener hides the cancel button.
     */
    public AlertDialog setCancelListener(View.OnClickListener listener, String text) {
        if (listener == null) {
            tvCancel.setVisibility(View.GONE);
            tvCancel.setOnClickListener(null);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(text);
            tvCancel.setOnClickListener(listener);
        }
        return this;
    }

    public AlertDialog setOkListener(View.OnClickListener listener, String text) {
        tvOk.setText(text);
        tvOk.setOnClickListener(listener);
        return this;
    }
}

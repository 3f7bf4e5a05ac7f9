/*
 * Builds a modal confirm dialog through chained calls. builder() inflates the layout, hides every
 * part and sizes the panel. The setters fill in parts and record which ones were given in the has*
 * flags. show() then turns those flags into visibility and button backgrounds before showing the
 * dialog. builder() must run first, since every setter writes to views it creates.
 */
package com.jaldavo.printmanrec.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;

/**
 * Confirm dialog in the same builder style as UI/dialog/BirthdayDialog, on the same layout. Call
 * builder() before the setters.
 */
public class MyAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView titleView;
    private TextView messageView;
    private Button posButton;
    private Button negButton;
    private ImageView lineView;
    /**
     * The setters set these flags, and they are read only when show() lays out the dialog.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPos = false;
    private boolean hasNeg = false;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.birthday_alertdialog, null);
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negButton = (Button) view.findViewById(R.id.btn_neg);
        negButton.setVisibility(View.GONE);
        posButton = (Button) view.findViewById(R.id.btn_pos);
        posButton.setVisibility(View.GONE);
        // The close button stays hidden, because no setter turns it on.
        view.findViewById(R.id.btn_close).setVisibility(View.GONE);
        lineView = (ImageView) view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The panel is 85 percent of the screen width, so a 1080-pixel display gives 918 pixels.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        hasTitle = true;
        titleView.setText(title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        hasMessage = true;
        messageView.setText(msg);
        return this;
    }

    /**
     * Another name for setMsg, as is setMsgText.
     */
    public MyAlertDialog setMessage(String msg) {
        return setMsg(msg);
    }

    public MyAlertDialog setMsgText(String msg) {
        return setMsg(msg);
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Another name for setCancelable.
     */
    public MyAlertDialog setCancel(boolean cancel) {
        return setCancelable(cancel);
    }

    /** The button runs the listener (when given), then dismisses. */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPos = true;
        setButton(posButton, text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNeg = true;
        setButton(negButton, text, listener);
        return this;
    }

    /**
     * The wrapper dismisses even when listener is null, so a button without a listener still
     * closes the dialog.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    private void applyVisibility() {
        // With neither a title nor a message, the title shows the default notice text instead of
        // staying empty.
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
        }
        // The title shows when it was set or when there is no message, so a message alone hides
        // the title.
        titleView.setVisibility(hasTitle || !hasMessage ? View.VISIBLE : View.GONE);
        messageView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        // A dialog with no buttons gets a default positive button. This also sets hasPos, so the
        // single-button branch below styles it.
        if (!hasPos && !hasNeg) {
            setPositiveButton("确定", null);
        }
        // Two buttons get left and right backgrounds with the divider line between them; a single
        // button gets the single-button background.
        if (hasPos && hasNeg) {
            posButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            lineView.setVisibility(View.VISIBLE);
        } else {
            (hasPos ? posButton : negButton).setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        posButton.setVisibility(hasPos ? View.VISIBLE : View.GONE);
        negButton.setVisibility(hasNeg ? View.VISIBLE : View.GONE);
    }

    /**
     * Visibility is applied at show time, so setters called after builder() take effect in any
     * order.
     */
    public void show() {
        applyVisibility();
        dialog.show();
    }

    public void showDialog() {
        show();
    }
}

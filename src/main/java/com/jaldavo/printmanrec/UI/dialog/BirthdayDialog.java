/*
 * Builds a custom alert dialog from the birthday_alertdialog layout, with calls chained one after
 * another. The constructor reads the default display. create() inflates the layout, hides every
 * part and builds the Dialog. The setters fill in text or listeners and raise has-flags, and
 * show() turns those flags into visibility just before displaying. create() must run before any
 * setter or show(), since they all use views and the Dialog that only create() assigns.
 */
package com.jaldavo.printmanrec.UI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;

public class BirthdayDialog
{
  private Context context = null;
  private Dialog dialog = null;
  private LinearLayout bgLayout = null;
  private TextView titleView = null;
  private TextView messageView = null;
  private Button posButton = null;
  private Button negButton = null;
  private Button closeButton = null;
  private ImageView lineView = null;
  /**
   * Default display from the window service, used only to size the dialog in create().
   */
  private Display display = null;
  /**
   * These flags are raised by the setters and read only in applyVisibility() when show() runs; any
   * part whose flag stays false stays GONE.
   */
  private boolean hasTitle = false;
  private boolean hasMessage = false;
  private boolean hasPos = false;
  private boolean hasNeg = false;
  private boolean hasClose = false;
  
  public BirthdayDialog(Context context)
  {
    this.context = context;
    
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
  }
  
  /**
   * Every view starts GONE so that show() reveals only the parts a setter asked for; calling
   * create() again inflates a new layout and Dialog and replaces the references held here.
   */
  public BirthdayDialog create()
  {
    View view = LayoutInflater.from(context).inflate(R.layout.birthday_alertdialog, null);
    
    
    bgLayout = (LinearLayout)view.findViewById(R.id.lLayout_bg);
    
    titleView = (TextView)view.findViewById(R.id.txt_title);
    titleView.setVisibility(View.GONE);
    
    messageView = (TextView)view.findViewById(R.id.txt_msg);
    messageView.setVisibility(View.GONE);
    
    negButton = (Button)view.findViewById(R.id.btn_neg);
    negButton.setVisibility(View.GONE);
    
    posButton = (Button)view.findViewById(R.id.btn_pos);
    posButton.setVisibility(View.GONE);
    
    closeButton = (Button)view.findViewById(R.id.btn_close);
    closeButton.setVisibility(View.GONE);
    
    lineView = (ImageView)view.findViewById(R.id.img_line);
    lineView.setVisibility(View.GONE);
    
    dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setContentView(view);
    // The width is 90% of the display width, truncated: a 1080-pixel-wide display gives (int)(1080
    // * 0.9) = 972 pixels, while the height wraps the content.
    bgLayout.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(display.getWidth() * 0.9), FrameLayout.LayoutParams.WRAP_CONTENT));
    
    return this;
  }
  
  /**
   * Needs lLayout_bg to have a background drawable; alpha goes straight to that drawable, where 0
   * is fully transparent and 255 opaque.
   */
  public BirthdayDialog setBackgroundAlpha(int alpha)
  {
    bgLayout.getBackground().setAlpha(alpha);
    return this;
  }
  
  
  public BirthdayDialog setTitle(String title)
  {
    hasTitle = true;
    // An empty string falls back to the happy_birthday string resource; null is not equal to ""
    // and is passed to setText as given.
    if("".equals(title)){
    	titleView.setText(context.getResources().getString(R.string.happy_birthday));
    }
    else
    {
      titleView.setText(title);
    }
    
    return this;
  }
  
  public BirthdayDialog setMessage(String message)
  {
    hasMessage = true;
    // An empty message is replaced by a fixed fallback text; any other value, null included, is
    // shown as given.
    if("".equals(message))
    {
      messageView.setText("内容");
    }
    else
    {
      messageView.setText(message);
    }
    return this;
  }
  
  
  public BirthdayDialog setCancelable(boolean cancel)
  {
    // This takes effect on the Dialog at once, unlike the visibility setters, whose effect waits
    // for show().
    dialog.setCancelable(cancel);
    
    return this;
  }
  
  /**
   * With a null listener the close button only dismisses the dialog; a non-null listener replaces
   * that and must dismiss the dialog itself if it should close.
   */
  public BirthdayDialog setCloseListener(final View.OnClickListener listener)
  {
    hasClose = true;
    closeButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (listener != null)
        {
          listener.onClick(v);
        }
        else
        {
          dialog.dismiss();
        }
      }
    });
    
    return this;
  }
  
  private void applyVisibility()
  {
    // When neither a title nor a message was set, the title view shows a fixed default text, so
    // the dialog always has a visible title.
    if (!hasTitle && !hasMessage)
    {
      titleView.setText("提示");
      titleView.setVisibility(View.VISIBLE);
    }
    
    if (hasTitle)
    {
      titleView.setVisibility(View.VISIBLE);
    }
    
    if (hasMessage)
    {
      messageView.setVisibility(View.VISIBLE);
    }
    
    if (hasClose)
    {
      closeButton.setVisibility(View.VISIBLE);
    }
    
    // With both buttons present, they get the left and right selector backgrounds and the divider
    // line between them; a lone button gets the single selector and no divider.
    if (hasPos && hasNeg)
    {
      posButton.setVisibility(View.VISIBLE);
      posButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
      negButton.setVisibility(View.VISIBLE);
      negButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
      lineView.setVisibility(View.VISIBLE);
    }
    
    if (hasPos && !hasNeg)
    {
      posButton.setVisibility(View.VISIBLE);
      posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
    }
    
    if (!hasPos && hasNeg)
    {
      negButton.setVisibility(View.VISIBLE);
      negButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
    }
  }
  
  /**
   * 显示Dialog
   */
  public void show()
  {
    // Visibility is applied here rather than in each setter, so the setters may be called in any
    // order before show().
    applyVisibility();
    dialog.show();
  }

  /** Other names of create, setTitle, setMessage, setCancelable, setCloseListener and show. */
  public BirthdayDialog builder()
  {
    return create();
  }

  public BirthdayDialog setTitleText(String title)
  {
    return setTitle(title);
  }

  public BirthdayDialog setMsgText(String message)
  {
    return setMessage(message);
  }

  public BirthdayDialog setCancel(boolean cancel)
  {
    return setCancelable(cancel);
  }

  public BirthdayDialog setButtonListener(View.OnClickListener listener)
  {
    return setCloseListener(listener);
  }

  public void showDialog()
  {
    show();
  }

  /** Window animation style resource; 0 shows the dialog without animation. */
  public BirthdayDialog setStyle(int style)
  {
    // getWindow() is read from the Dialog that create() builds, so create() has to run first.
    dialog.getWindow().setWindowAnimations(style);
    return this;
  }
}

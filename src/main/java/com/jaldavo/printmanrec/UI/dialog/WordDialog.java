/*
 * Builds a custom alert dialog from the word_alertdialog layout, in the same chained style as
 * BirthdayDialog, adding a second title view and a commit button next to close. create() must come
 * first, because it inflates the layout, hides the parts and builds the Dialog that every setter
 * and show() use. The setters fill in text and listeners and raise has-flags. show() turns those
 * flags into visibility and then displays the dialog as a system alert window.
 */
package com.jaldavo.printmanrec.UI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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

public class WordDialog
{
  private Context context = null;
  private Dialog dialog = null;
  private LinearLayout bgLayout = null;
  /**
   * commonTitleView is neither hidden by create() nor tied to a flag, so it shows the layout's own
   * text unless setTitle supplies some.
   */
  private TextView titleView = null,commonTitleView = null;
  private TextView messageView = null;
  private Button posButton = null;
  private Button negButton = null;
  private Button commitButton = null;
  private Button closeButton = null;
  private ImageView lineView = null;
  private Display display = null;
  private boolean hasTitle = false;
  private boolean hasMessage = false;
  private boolean hasPos = false;
  private boolean hasNeg = false;
  private boolean hasCommit = false;
  private boolean hasClose = false;
  
  public WordDialog(Context context)
  {
    this.context = context;
    
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
  }
  
  public WordDialog create()
  {
    View view = LayoutInflater.from(context).inflate(R.layout.word_alertdialog, null);
    
    
    bgLayout = (LinearLayout)view.findViewById(R.id.lLayout_bg);
    
    titleView = (TextView)view.findViewById(R.id.txt_title);
    commonTitleView = (TextView)view.findViewById(R.id.txt_title_common);
    titleView.setVisibility(View.GONE);
    
    messageView = (TextView)view.findViewById(R.id.txt_msg);
    messageView.setVisibility(View.GONE);
    
    commitButton = (Button)view.findViewById(R.id.btn_commit);
    commitButton.setVisibility(View.GONE);
    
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
    // The width is 80% of the display width, truncated: a 1080-pixel display gives 864 pixels.
    bgLayout.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
    
    return this;
  }

  
  /**
   * Unlike setMessage, this ignores empty or null values: an empty title leaves hasTitle false, so
   * show() falls back to the default title when no message is set either, and an empty commonTitle
   * keeps the layout's text.
   */
  public WordDialog setTitle(String title,String commonTitle)
  {
		if (!TextUtils.isEmpty(title)){
			titleView.setText(title);
			hasTitle = true;
		}
        if (!TextUtils.isEmpty(commonTitle)){
        	commonTitleView.setText(commonTitle);
    	}
    return this;
  }
  
  public WordDialog setMessage(String message)
  {
    hasMessage = true;
    // An empty message is replaced by a fixed fallback text; null passes through to setText
    // unchanged.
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
  
  
  /**
   * This takes effect on the Dialog at once, so it needs create() to have run first.
   */
  public WordDialog setCancelable(boolean cancel)
  {
    dialog.setCancelable(cancel);
    
    return this;
  }
  
  /**
   * With a null listener a tap only dismisses the dialog; a non-null listener replaces that and
   * must call dismiss() itself if the dialog should close.
   */
  public WordDialog setCloseListener(final View.OnClickListener listener)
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
  
  /**
   * Follows the same rule as the close button: a null listener dismisses, and any other listener
   * takes over the tap entirely.
   */
  public WordDialog setCommitListener(final View.OnClickListener listener)
  {
    hasCommit = true;
    commitButton.setOnClickListener(new View.OnClickListener()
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
  /**
   * Lets the listeners given to setCloseListener or setCommitListener close the dialog, since
   * those listeners replace the default dismiss.
   */
  public void dismiss(){
	  dialog.dismiss();
  }
  private void applyVisibility()
  {
    // When neither a title nor a message was set, the main title shows a fixed default text.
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
    
    // The commit button has no background variants; it is shown as the layout defines it.
    if (hasCommit)
    {
      commitButton.setVisibility(View.VISIBLE);
    }
    
    // With both buttons present, they get the left and right selectors and the divider line; a
    // lone button gets the single selector and no divider.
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
    applyVisibility();
    // The window type has to be set before show() adds the window; TYPE_SYSTEM_ALERT places the
    // dialog above application windows, which Android permits only with the system alert window
    // permission.
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    dialog.show();
  }
}

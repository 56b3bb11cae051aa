/*
 * Base activity for the SDK's screens. It blocks screen capture, refuses touches while the window
 * is obscured, shows a progress dialog through a Handler, enables or disables the whole view tree,
 * and offers static helpers that apply customization objects to widgets. The public show and hide
 * calls post a Bundle message to progressHandler, whose handleMessage picks the dialog type and
 * calls the matching Impl method on the handler's thread. onPause dismisses any open dialog and
 * re-enables the UI so the activity does not come back blocked.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ButtonCustomization;
import com.quavavio.threedsv2.core.LabelCustomization;
import com.quavavio.threedsv2.core.TextBoxCustomization;
import com.quavavio.threedsv2.core.ToolbarCustomization;
import com.quavavio.threedsv2.core.util.Settings;

public class BaseActivity extends AppCompatActivity {

    private static final Logger logger = Logger.getLogger(BaseActivity.class);
    /**
     * Set at once by the public show and hide calls, so it reflects the last request, not whether
     * a dialog is already on screen.
     */
    protected boolean showProgress = false;
    /**
     * Non-null only while a dialog is open; only the Impl methods create and clear it.
     */
    protected Dialog progressDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * dialog work runs there; the "function" key selects show or hide, and "mode" chooses the
     * dialog.
     */
    protected final Handler progressHandler = new Handler(){
        @Override
        public final void handleMessage(Message msg) {
            String target = msg.getData().getString("function");
            if(TextUtils.equals(target, "show")){
                final String mode = msg.getData().getString("mode");
                byte[] logo = msg.getData().getByteArray("image");
                // Mode "challenge" shows ChallengeProgressDialog without a logo; any other mode,
                // including "sdk", shows SDKProgressDialog with the logo bytes, which may be null.
                if(TextUtils.equals(mode, "challenge")) {
                    showProgressViewImpl();
                } else {
                    showProgressViewImpl(logo);
                }
            } else if(TextUtils.equals(target, "hide")){
                hideProgressViewImpl();
            }
        }
    };

   public static byte[] encodedBytes = null;
   public static int keySeed = 0;
   static { initConstants();}

    static void initConstants() {
        final byte[] byteBase = new byte[] {
        };
        encodedBytes = byteBase;
        keySeed = 71;
    }

   // Decodes a string from encodedBytes into decodedObjects[0]
   private static void decodeString(short si, byte di, int sl, Object[] decodedObjects) {
        // Start offset, first byte value and output length all come from the arguments; each later
        // byte is the running value plus the next encodedBytes entry plus one.
        int mi = si + 4;
        int ml = sl * 4 + 99;
        int mll = di * 2 + 40;
        byte[] mocBytes = encodedBytes;
        byte[] theStringBytes = new byte[mll];
        int index = 0;
        if(mocBytes == null) ml = ml + mll + 1;
        while(true) {
            theStringBytes[index] = (byte) ml;
            index++;
            if(index == mll) break;
            ml = ml + mocBytes[mi+index]+1;
        }
        // The two-argument String constructor uses 0 as the high byte, so each byte becomes the
        // char with the same low eight bits.
        decodedObjects[0] = new String(theStringBytes, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the flag is already set when a subclass that calls
        // super first adds its views.
        disableScreenshotsImpl();
    }

    protected void disableScreenshotsImpl() {
        if (!Settings.getInstance().isScreenshotsAllowed()) {
            logger.debug("Disabling screenshots [" + this + "]");
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays; nothing
            // here clears it again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        logger.debug("onPause [" + this + "]");

        // Pausing dismisses any dialog directly rather than through the handler and re-enables
        // input, so the activity does not resume with a stale dialog or disabled views.
        hideProgressViewImpl();
        enableUIInteraction();
    }


    /**
     * The work is posted with runOnUiThread, so callers may be on any thread; synchronized only
     * orders the posting, not the tree walk.
     */
    public synchronized void disableUIInteraction() {
        logger.debug("- Disabling ui interaction [" + this + "]");
        runOnUiThread(new Runnable() {
            public final void run() {
                // android.R.id.content is the parent of the activity's own layout, so every view
                // set as content is affected; dialogs have their own windows and are not.
                View rootView = findViewById(android.R.id.content);
                setEnabledAll(rootView, false);
            }
        });
    }

    public synchronized void enableUIInteraction() {
        logger.debug("- Enabling ui interaction [" + this + "]");
        runOnUiThread(new Runnable() {
            public final void run() {
                View rootView = findViewById(android.R.id.content);
                setEnabledAll(rootView, true);
            }
        });
    }

    /**
     * Walks depth first through every descendant, because disabling a ViewGroup alone leaves its
     * children enabled. Each view's own enabled state is overwritten, so re-enabling also enables
     * views that were disabled on purpose.
     */
    protected void setEnabledAll(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setEnabledAll(child, enabled);
            }
        }
    }

    /**
     * Posts a show request in "sdk" mode; the dialog appears only when the handler runs the
     * message.
     */
    public synchronized void showProgressView(byte[] directoryServerLogo) {
        Message msg = getProgressHandler().obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("function", "show");
        bundle.putString("mode", "sdk");
        bundle.putByteArray("image", directoryServerLogo);
        msg.setData(bundle);
        getProgressHandler().sendMessage(msg);
        showProgress = true;
    }

    protected void showProgressViewImpl(byte[] directoryServerLogo) {
        // An open dialog is kept, so repeated show requests produce one dialog and the first
        // request's mode wins.
        if (progressDialog != null) {
            return;
        }
        logger.debug("- showProgressView [" + this + "]");
        progressDialog = new SDKProgressDialog(this, directoryServerLogo);
        progressDialog.show();
    }

    protected void showProgressViewImpl() {
        if (progressDialog != null) {
            return;
        }
        logger.debug("- showProgressView [" + this + "]");
        progressDialog = new ChallengeProgressDialog(this);
        progressDialog.show();
    }

    /**
     * Same as the logo variant but with mode "challenge", which selects ChallengeProgressDialog.
     */
    public synchronized void showProgressView() {
        Message msg = getProgressHandler().obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("function", "show");
        bundle.putString("mode", "challenge");
        msg.setData(bundle);
        getProgressHandler().sendMessage(msg);
        showProgress = true;
    }

    /**
     * Goes through the same handler queue as show, so a hide sent after a show is handled after
     * it.
     */
    public synchronized void hideProgressView() {
        Message msg = getProgressHandler().obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("function", "hide");
        msg.setData(bundle);
        getProgressHandler().sendMessage(msg);
        showProgress = false;
    }

    protected void hideProgressViewImpl() {
        if (progressDialog == null) {
            return;
        }
        logger.debug("- hideProgressView [" + this + "]");
        progressDialog.dismiss();
        // Clearing the field lets the next show request build a new dialog.
        progressDialog = null;
    }

    /**
     * All public show and hide calls get their handler here, so a subclass can route them
     * elsewhere by overriding this.
     */
    protected Handler getProgressHandler() {
        return progressHandler;
    }

    /**
     * Applies only the settings that are present: null strings and sizes of zero or less keep the
     * widget's own values. Colors go through Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public static void customize(Button target, ButtonCustomization customization) {
        if (customization != null) {
            int borderWidth = 2;
            String textColor = customization.getTextColor();
            String backgroundColor = customization.getBackgroundColor();
            String fontName = customization.getTextFontName();
            int  fontSize = customization.getTextFontSize();

            int cornerRadius = customization.getCornerRadius();
            if (textColor != null) {
                target.setTextColor(Color.parseColor(textColor));
            }

            if (backgroundColor != null) {
                int backgroundColor2 = Color.parseColor(backgroundColor);
                int backgroundColor3 = Color.parseColor("");
                target.setBackgroundColor(backgroundColor2 == backgroundColor3 ? Color.parseColor("") : backgroundColor2);
                // A positive radius replaces the plain color with a rounded GradientDrawable that
                // is filled and stroked in the same color; the array holds an x and y radius for
                // each of the four corners, so radius 8 gives eight 8s.
                if (cornerRadius > 0) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    float r = cornerRadius;
                    shape.setCornerRadii(new float[] { r, r, r, r, r, r, r, r });
                    shape.setColor(Color.parseColor(backgroundColor));
                    shape.setStroke(borderWidth, Color.parseColor(backgroundColor));
                    target.setBackground(shape);
                }

            }

            if (fontName != null) {
                target.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
            }

            if(fontSize>0){
                // setTextSize with one argument takes scaled pixels (sp).
                target.setTextSize(fontSize);
            }
        }
    }

    /**
     * heading picks the heading color, size and font instead of the body ones, and a heading font
     * is created bold.
     */
    public static void customize(TextView target, boolean heading, LabelCustomization customization) {
        if (customization != null) {
            String textColor = heading ? customization.getHeadingTextColor() : customization.getTextColor();
            int textFontSize = heading ? customization.getHeadingTextFontSize() : customization.getTextFontSize();
            String textFontName = heading ? customization.getHeadingTextFontName() : customization.getTextFontName();
            if (textColor != null) {
                target.setTextColor(Color.parseColor(textColor));
            }
            if (textFontSize > 0) {
                target.setTextSize(textFontSize);
            }
            if (textFontName != null) {
                target.setTypeface(Typeface.create(textFontName, heading ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }

    /**
     * Uses the body-text settings only, with the same null and non-positive rules as the TextView
     * variant.
     */
    public static void customize(RadioButton radioButton, LabelCustomization customization) {
        if (customization != null) {
            String textColor = customization.getTextColor();
            int textFontSize = customization.getTextFontSize();
            String textFontName = customization.getTextFontName();
            if (textColor != null) {
                radioButton.setTextColor(Color.parseColor(textColor));
            }
            if (textFontSize > 0) {
                radioButton.setTextSize(textFontSize);
            }
            if (textFontName != null) {
                radioButton.setTypeface(Typeface.create(textFontName, Typeface.NORMAL));
            }
        }
    }

    public static void customize(CheckBox checkbox, LabelCustomization customization) {
        if (customization != null) {
            String textColor = customization.getTextColor();
            int textFontSize = customization.getTextFontSize();
            String textFontName = customization.getTextFontName();
            if (textColor != null) {
                checkbox.setTextColor(Color.parseColor(textColor));
            }
            if (textFontSize > 0) {
                checkbox.setTextSize(textFontSize);
            }
            if (textFontName != null) {
                checkbox.setTypeface(Typeface.create(textFontName, Typeface.NORMAL));
            }
        }
    }

    /**
     * Background and text color are applied independently, and one text color is used for both
     * title and subtitle; a null header text keeps the current title.
     */
    public static void customize(Toolbar toolbar, ToolbarCustomization customization) {
        if (customization != null) {
            String colorStr = customization.getBackgroundColor();
            if (colorStr != null) {
                toolbar.setBackground(new ColorDrawable(Color.parseColor(colorStr)));
            }

            colorStr = customization.getTextColor();
            if (colorStr != null) {
                int color = Color.parseColor(colorStr);
                toolbar.setTitleTextColor(color);
                toolbar.setSubtitleTextColor(color);
            }

            String title = customization.getHeaderText();
            if (title != null) {
                toolbar.setTitle(title);
            }
        }
    }

    /**
     * Any Throwable, checked or not, goes back out through rethrow, so the method declares no
     * exceptions.
     */
    public static void customize(EditText textBox, TextBoxCustomization customization) {
        
  try{
        if (customization != null) {
            String textColor = customization.getTextColor();
            String fontName = customization.getTextFontName();
            int  fontSize = customization.getTextFontSize();
            int cornerRadius = customization.getCornerRadius();
            int borderWidth = customization.getBorderWidth();
            String borderColour = customization.getBorderColor();
            if (textColor != null) {
                textBox.setTextColor(Color.parseColor(textColor));
            }

            if (fontName != null) {
                textBox.setTypeface(Typeface.create(fontName, Typeface.NORMAL));

            }

            if(fontSize>0){
                textBox.setTextSize(fontSize);
            }

            // The corner and border call is made when the radius is zero or more or the border is
            // positive, and only on a text box that is an instance of the class named by
            // decodeString's result.
            if (cornerRadius >= 0 || borderWidth > 0) {
                                    byte seedByte = (byte) encodedBytes[19];
                                    byte lengthByte = (byte) (seedByte + 1);
                                    Object[] objectArray = new Object[1];
      decodeString(seedByte, lengthByte, (byte) lengthByte, objectArray);
                                    if (Class.forName((String)objectArray[0]).isInstance(textBox)) {
                    ((CornerRadiusTextBox) textBox).setCornerRadius(cornerRadius, borderWidth, borderColour);
                }
            }
        }
  } catch (Throwable e) {
     // rethrow always throws, so this throw statement is only reached in form and lets the catch
     // block end in a throw.
     throw rethrow(e);
  }        
    
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected void showKeyboard() {
        logger.debug("Showing keyboard");
        Window window = getWindow();
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // ALWAYS_VISIBLE asks for the keyboard whenever the window gets focus, while
        // toggleSoftInput with SHOW_FORCED opens it right away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    protected void hideKeyboard() {
        logger.debug("Hiding keyboard");
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow needs a window token, so with no focused view nothing is
                // hidden now; the ALWAYS_HIDDEN mode still applies on the next focus.
                View viewFocused = window.getCurrentFocus();
                if (viewFocused != null) {
                    imm.hideSoftInputFromWindow(viewFocused.getWindowToken(), 0);
                }
            }

    @Override public boolean dispatchTouchEvent(MotionEvent event){
        try
        {
            // FLAG_WINDOW_IS_OBSCURED marks a touch received while another visible window lies
            // over this one; every such event is refused, not only the first.
            if((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED)==MotionEvent.FLAG_WINDOW_IS_OBSCURED){
                // The warning is shown only on ACTION_DOWN, so one gesture opens one dialog
                // instead of one per move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    BaseActivity activity = this;
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            new AlertDialog.Builder(activity)
                                    .setTitle(Settings.getInstance().getResourceString("misdk_security_warning"))
                                    .setMessage(Settings.getInstance().getResourceString("misdk_overlay_detected"))
                                    .setCancelable(false)
                                    .setPositiveButton(Settings.getInstance().getResourceString("misdk_ok"), new DialogInterface.OnClickListener() {
                                        public final void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
                logger.debug("Overlay detected.... denying touch event "+event.getAction());
                // Returning false without calling super keeps the event away from every view in
                // the activity.
                return false;
            }

            return super.dispatchTouchEvent(event);
        } catch (Exception e){
            logger.debug("dispatchTouchEvent failed",e);
        }
        return false;
    }
}

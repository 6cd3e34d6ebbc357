package net.privilia.zhpg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The back key is watched before the input method handles it.
 */
public final class EditText extends AppCompatEditText {
	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
  
	// Drops the focus when the back key is released while the input method is shown.
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
			clearFocus();
		
		// Clearing focus does not consume the key, because the event still goes to the superclass.
		return super.onKeyPreIme(keyCode, event);
	}
}

/*
 * Shows a full-screen, untitled list of the layouts in Holder.layouts through DrumListAdapter.
 * Both picking a layout and pressing back end the activity with RESULT_OK. Main treats that result
 * as a cue to rebuild its drum kit.
 */
package com.beltatix.drumset;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;

import com.beltatix.drumset.layout.Holder;

/**
 * Drum layout choice activity
 */
public class DrumPickerActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request and the fullscreen flags are set before setContentView, which
		// Android requires for window features.
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drum_picker);

		ListView list = (ListView) findViewById(R.id.drumlist);
		DrumListAdapter adapter = new DrumListAdapter(this, Holder.layouts);
		list.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed here so it reports RESULT_OK like a pick, instead of the default
		// canceled result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	public void finishActivity() {
		setResult(RESULT_OK);
		finish();
	}
}

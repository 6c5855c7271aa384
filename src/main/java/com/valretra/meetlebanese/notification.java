/*
 * Shows the notification layout and nothing else; it holds no state.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.os.Bundle;

public class notification extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);
	}

}

/*
 * Opens the lock screen and closes itself at once: onCreate starts ActivityLockScreen and then
 * calls finish, so this activity does not stay in the back stack.
 */
package com.norvetro.moShouShiJie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OtherActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("进入跳转界面");
		setContentView(R.layout.lock_screen);
		/**跳转到锁屏界面*/
		Intent intent = new Intent(this,ActivityLockScreen.class);
		startActivity(intent);
		finish();
	}
}

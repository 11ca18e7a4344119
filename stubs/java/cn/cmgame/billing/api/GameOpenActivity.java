/*
 * Stand-in for the game base SDK's opening splash: a plain placeholder (a green screen), then on
 * at once to the game's main activity, which the application's meta-data "game_activity" names.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class GameOpenActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(Color.rgb(0, 128, 64));
		setContentView(splash);
		try {
			startActivity(new Intent().setClassName(this, getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("game_activity")));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}

/*
 * Abstract splash screen. It loads its layout and image view by name through ResourceUtil, then
 * picks a landscape or portrait drawable from the current orientation. The image shows for 2000
 * ms, after which the subclass's onSplashStop runs and the activity finishes. When no drawable is
 * found, both steps run at once.
 */
package com.almevio.lihuo;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.almevio.lihuo.a.ResourceUtil;

/**
 * 等待页
 */
public abstract class WanSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getId(this,"layout","wanlh_activity_splash"));
		Configuration config= getResources().getConfiguration();
		ImageView iv = findViewById(ResourceUtil.getId(this, "id", "iv"));
		try {
			Drawable drawable;
			if (config.orientation==Configuration.ORIENTATION_LANDSCAPE){
				// 横屏，查找横屏闪屏图
				drawable = getDrawable(ResourceUtil.getId(this, "drawable", "wancms_splash_lan"));
			}else{
				// 竖屏，查找竖屏闪屏图
				drawable = getDrawable(ResourceUtil.getId(this, "drawable", "wancms_splash_p"));
			}
			iv.setImageDrawable(drawable);
			// Posting on the view runs the callback on the main thread after 2000 ms.
			iv.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					onSplashStop();
					finish();
				}
			}, 2000);
		} catch (Resources.NotFoundException e) {
			// getDrawable throws this when the id matches no drawable. The splash is then skipped,
			// but onSplashStop still runs.
			Log.e("闪屏图","没有闪屏图："+e.getLocalizedMessage());
			onSplashStop();
			finish();
		}
		
	}
	
	/**
	 * 等待结束回调
	 */
	public abstract void onSplashStop();

}

package com.zeus.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zeus.sdk.tools.LogUtils;

/**
 * 应用的欢迎页。
 */
public class SplashActivity extends Activity {
    private static final String TAG = SplashActivity.class.getName();

    /**
     * 设置欢迎的动画。动画播放结束之后，跳转到游戏的主Activity。
     */
    private void setupSplashAnimation() {
        // 透明度渐变从0到1
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        // REVERSE has no effect here because the repeat count is 0, so the fade runs once from 0
        // to 1 and the end listener fires once.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        // 设置动画播放时间
        animation.setDuration(2000);
        /**
         * 定义一个图片源
         */
        int resid = getResources().getIdentifier("ares_splash_img", "id", getPackageName());
        // The image is looked up by resource name at runtime, so a layout without that id falls
        // through to the fallback below.
        ImageView imageView = findViewById(resid);
        if(imageView == null) {
            resid = getResources().getIdentifier("ares_splash_layout", "id", getPackageName());
            // The fallback is the layout's RelativeLayout already on screen; its first child must be
            // an ImageView or the cast throws.
            RelativeLayout view = findViewById(resid);
            imageView = (ImageView) view.getChildAt(0);
        }
        // 播放动画
        imageView.setAnimation(animation);
        // 为动画设置监听事件
        animation.setAnimationListener(new Animation.AnimationListener() {

            // The jump to the main Activity only happens when the animation ends; if the animation
            // never runs, the splash stays open.
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画播放结束后，跳转去主Activity。
                jumpToMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
    }

    /**
     * 跳转到主Activity
     */
    private void jumpToMainActivity() {
        try {
            //进入主页面的activity
            Class clazz = Class.forName("com.mingya.ambulance.MainActivity");
            Intent intent = new Intent(SplashActivity.this, clazz);
            startActivity(intent);
            // The splash is finished after the start call so that Back does not return to it.
            SplashActivity.this.finish();
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception", e);
        }
    }

    /**
     * 创建Activity的时候触发。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name; if it is missing the id is 0 and setContentView fails.
        int resid = getResources().getIdentifier("ares_splash", "layout", getPackageName());
        this.setContentView(resid);
        setupSplashAnimation();
    }
}

/*
 * Runs the Unity player and forwards onCreate, onPause and onResume to the shared PayWrapper and
 * the analytics agent, each after the superclass call.
 */
package com.zentevik.zombieWarar;

import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity {
	
	/**
	 * Static, so one wrapper exists per process and every instance of this activity shares it.
	 */
	public static PayWrapper payWrapper = new PayWrapper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	payWrapper.onCreate(savedInstanceState);
        //友盟初始化
        UMGameAgent.init(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        payWrapper.onPause();
		UMGameAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        payWrapper.onResume();
		UMGameAgent.onResume(this);
    }
}

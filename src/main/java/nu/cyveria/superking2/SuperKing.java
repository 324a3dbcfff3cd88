package nu.cyveria.superking2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.project.Common.Macros;

/**
 * Activity hosting the cocos2d GL view and one interstitial ad.
 */
public class SuperKing extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//	리더가 전체 스크린 보기로 설정
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				   				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//	Attach OpenGLView
		m_glSurfaceView = new CCGLSurfaceView(this);
		// The view is created here, but it is attached to the director only in onStart.
		setContentView(m_glSurfaceView);
		
		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(AD_UNIT_ID);

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
	    // Set the AdListener.
	    interstitial.setAdListener(new AdListener() {
	        @Override
			public void onAdLoaded() {
	        	interstitial.show();
	        }

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
	    });
	}
	
	//	Member Variable
	public CCGLSurfaceView m_glSurfaceView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	// The interstitial.
    private InterstitialAd interstitial;
	
	@Override
    public void onStart()
	{
		/**
		 * OpenGL로 그려질것이므로 View에 부착
		 */
		super.onStart();
        // Every start attaches the view and runs a fresh SplashLayer scene, so returning from stop
        // restarts at the splash screen.
        CCDirector.sharedDirector().attachInView(m_glSurfaceView);
        //	매 OS별 Occupied Size 계산
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        //	FPS : FALSE
        CCDirector.sharedDirector().setDisplayFPS(false);
        
        //	Physical Size 나 Logical Size를 class Macros에서 보관
        Macros.INIT_SIZE_SCALE(dm);
        
        //	SplashLayer set
        CCScene scene = CCScene.node();
        scene.addChild(new SplashLayer());
        CCDirector.sharedDirector().runWithScene(scene);
    }
	
	@Override
    public void onPause()
	{
		super.onPause();
		GameDoc.uninitialize();
        CCDirector.sharedDirector().pause();
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
        // Paired with uninitialize in onPause. Every onStart is followed by onResume.
        GameDoc.initialize();
        CCDirector.sharedDirector().resume();
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
        GameDoc.uninitialize();
        CCTextureCache.sharedTextureCache().removeAllTextures();
    }

	@Override
	protected void onStop() {
		super.onStop();
	}
}

// Stand-in for AndEngine's BaseGameActivity: builds the engine in onCreate, creates the game after the first onResume, runs the loop while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Never calls setContentView, so the render view made in onCreate stays detached unless a subclass
 * adds it, whereas AndEngine sets it as the content view itself.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    public Engine mEngine;
    protected View mRenderSurfaceView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mResumed, mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        mRenderSurfaceView = new RenderSurfaceView(this, mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mHandler.post(this::onResumedPosted);
    }

    /**
     * AndEngine begins game creation from the GL surface callback; here it starts from a posted
     * message, and a pause before that message runs makes it wait for the next resume.
     */
    private void onResumedPosted() {
        if (!mResumed) return;
        if (mGameCreated) {
            onResumeGame();
            return;
        }
        mGameCreated = true;
        onCreateResources(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            onPopulateScene(pScene, this::onResumeGame);
        }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        onPauseGame();
    }

    public synchronized void onResumeGame() { mEngine.start(); }

    public synchronized void onPauseGame() { mEngine.stop(); }


    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
    public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}

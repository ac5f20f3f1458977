// Stand-in for AndEngine's Engine: runs update handlers and the current scene about every 16 ms on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Frames are posted to the main looper about every 16 ms, so update handlers, modifiers and scene
 * updates run on the main thread and nothing is drawn; AndEngine's Engine runs updates on its own
 * update thread.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Runnable mFrame = this::onFrame;
    private volatile Scene mScene;
    private boolean mRunning;
    private long mLastFrameMillis;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public synchronized void start() {
        if (mRunning) return;
        mRunning = true;
        mLastFrameMillis = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, FRAME_MILLIS);
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }


    private void onFrame() {
        synchronized (this) {
            if (!mRunning) return;
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
        long now = SystemClock.uptimeMillis();
        float seconds = (now - mLastFrameMillis) / 1000f;
        mLastFrameMillis = now;
        onUpdate(seconds);
    }

    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(pSecondsElapsed);
        Scene scene = mScene;
        if (scene != null) scene.onUpdate(pSecondsElapsed);
    }

    public boolean onTouch(TouchEvent pTouchEvent) {
        Scene scene = mScene;
        return scene != null && scene.onSceneTouchEvent(pTouchEvent);
    }


    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
    public void setScene(Scene pScene) { mScene = pScene; }
    public Scene getScene() { return mScene; }
    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}

// Stand-in for AndEngine's BaseAudioEntity: keeps playback state only, no real player.
package org.andengine.audio;

public abstract class BaseAudioEntity {
    private boolean mPlaying, mLooping, mReleased;
    private float mVolume = 1;

    /**
     * Only sets a flag; in AndEngine a Sound or Music plays real audio.
     */
    public void play() { mPlaying = true; }
    public void stop() { mPlaying = false; }
    public void pause() { mPlaying = false; }
    public void resume() { mPlaying = true; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public boolean isLooping() { return mLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
    public void release() { mPlaying = false; mReleased = true; }
    public boolean isReleased() { return mReleased; }
}

// Stand-in for AndEngine's Sound: a fire-and-forget effect; isPlaying() stays true after play() until stop().
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}

package com.beltatix.drumset;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundBoard{

	private SoundPool soundPool;
	Context context;
	private float vol = 0.9f;

	/**Constructor. Creates new SoundPool object.
	 * @param context Context of Activity
	 */
	public SoundBoard(Context context) {
		this.context = context;
		// At most 4 streams play at once. Starting a fifth makes SoundPool stop one of them,
		// chosen by priority.
		soundPool = new SoundPool(4,AudioManager.STREAM_MUSIC,0);
	}

	/**Registers sound to SoundPool object for playback.
	 * @param soundResID ResID for sound.
	 * @return ID of sound registered to SoundPool object.
	 */
	public int registerSound(int soundResID){
		// Loading runs in the background, so playing the returned ID before the load finishes
		// gives no sound.
		return soundPool.load(context, soundResID, 7);
	}

	/**Plays sound loaded for given soundID
	 * @param soundID ID tied to sound loaded to SoundPool
	 */
	public void playSound(int soundID){
		soundPool.play(soundID, vol, vol, 1, 0, 1.0f);
	}
	
	/**Release soundpool object for garbage collection on close of Activity.
	 */
	public void release(){
		if(soundPool != null)
			soundPool.release();
		// After this, registerSound and playSound throw. Calling release again does nothing
		// because of the null check.
		soundPool = null;
	}
}

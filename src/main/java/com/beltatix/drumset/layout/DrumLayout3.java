/*
 * Builds the Jazz Set layout of eleven Drum objects at indices 0 through 10. Each drum has sound
 * and image resources and the value pairs hx1/hy1, mx1/my1 and lx1/ly1. The drums array comes from
 * the superclass constructor, and every slot ends up filled.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.Drum;
import com.beltatix.drumset.R;

public class DrumLayout3 extends DrumLayout {

	public DrumLayout3() {
		// Size 11 must stay equal to the highest index plus one, here 10 + 1.
		super("layout-3", "Jazz Set", R.drawable.p_layout3, 11);
		
		Drum bass = new Drum();
		bass.soundResID = R.raw.bass;
		bass.imgResID = R.drawable.lay3_bas;
		bass.hx1 = 279; 	bass.hy1 = 108;
		bass.mx1 = 168;	bass.my1 = 80;
		bass.lx1 = 117;	bass.ly1 = 75;
		drums[0] = bass;
		
		Drum snare = new Drum();
		snare.soundResID = R.raw.snare;
		snare.imgResID = R.drawable.lay3_snare;
		snare.hx1 = 203; 	snare.hy1 = 313;
		snare.mx1 = 119;	snare.my1 = 204;
		snare.lx1 = 76;	snare.ly1 = 162;
		drums[1] = snare;
		
		Drum fus = new Drum();
		fus.soundResID = R.raw.fus2;
		fus.imgResID = R.drawable.lay3_fus;
		fus.hx1 = 61; 	fus.hy1 = 252;
		fus.mx1 = 36;	fus.my1 = 165;
		fus.lx1 = 16;	fus.ly1 = 136;
		// fus goes into index 3 and fus_pedal, written next, into index 2. This is the reverse of
		// DrumLayout1, where fus_pedal is 1 and fus is 2, so code that picks a drum by index gets
		// a different instrument in each layout.
		drums[3] = fus;
		
		Drum fus_pedal = new Drum();
		fus_pedal.soundResID = R.raw.fus1;
		fus_pedal.imgResID = R.drawable.lay3_fus_pedal;
		fus_pedal.hx1 = 113; fus_pedal.hy1 = 352;
		fus_pedal.mx1 = 57;	 fus_pedal.my1 = 221;
		fus_pedal.lx1 = 37;	 fus_pedal.ly1 = 176;
		drums[2] = fus_pedal;
		
		Drum tom1 = new Drum();
		tom1.soundResID = R.raw.tom3;
		tom1.imgResID = R.drawable.lay3_tom1;
		tom1.hx1 = 236; 	tom1.hy1 = 168;
		tom1.mx1 = 142;	tom1.my1 = 115;
		tom1.lx1 = 96;	tom1.ly1 = 96;
		drums[4] = tom1;
		
		Drum tom2 = new Drum();
		tom2.soundResID = R.raw.tom2;
		tom2.imgResID = R.drawable.lay3_tom2;
		tom2.hx1 = 390; 	tom2.hy1 = 136;
		tom2.mx1 = 230;	tom2.my1 = 116;
		tom2.lx1 = 162;	tom2.ly1 = 95;
		drums[5] = tom2;
		
		Drum tom3 = new Drum();
		tom3.soundResID = R.raw.tom2_2;
		tom3.imgResID = R.drawable.lay3_tom3;
		tom3.hx1 = 468; 	tom3.hy1 = 314;
		tom3.mx1 = 280;	tom3.my1 = 202;
		tom3.lx1 = 195;	tom3.ly1 = 159;
		drums[6] = tom3;
		
		Drum crash1 = new Drum();
		crash1.soundResID = R.raw.crash4;
		crash1.imgResID = R.drawable.lay3_crash1;
		crash1.hx1 = 98; 	crash1.hy1 = 53;
		crash1.mx1 = 59;		crash1.my1 = 64;
		crash1.lx1 = 40;	crash1.ly1 = 69;
		drums[7] = crash1;
		
		Drum crash2 = new Drum();
		crash2.soundResID = R.raw.crash3_2;
		crash2.imgResID = R.drawable.lay3_crash2;
		// hy1 = 0 is a legal value here, and this layout has no negative entries.
		crash2.hx1 = 305; 	crash2.hy1 = 0;
		crash2.mx1 = 193;	crash2.my1 = 7;
		crash2.lx1 = 135;	crash2.ly1 = 20;
		drums[8] = crash2;
		
		Drum crash3 = new Drum();
		// crash3 plays R.raw.ride2 while its image is lay3_crash3, because the sound and the image
		// are set independently.
		crash3.soundResID = R.raw.ride2;
		crash3.imgResID = R.drawable.lay3_crash3;
		crash3.hx1 = 536; 	crash3.hy1 = 109;
		crash3.mx1 = 327;	crash3.my1 = 96;
		crash3.lx1 = 229;	crash3.ly1 = 93;
		drums[9] = crash3;
		
		Drum cowbell = new Drum();
		cowbell.soundResID = R.raw.cowbell_3;
		cowbell.imgResID = R.drawable.lay3_cowbell;
		cowbell.hx1 = 603; 	cowbell.hy1 = 285;
		cowbell.mx1 = 376;	cowbell.my1 = 202;
		cowbell.lx1 = 258;	cowbell.ly1 = 166;
		// cowbell fills index 10, the last slot.
		drums[10] = cowbell;
	}
}

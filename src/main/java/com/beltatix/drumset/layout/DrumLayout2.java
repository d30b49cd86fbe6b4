/*
 * Builds the Big Concert Set layout. It holds seventeen Drum objects, each with a sound resource,
 * an image resource and the value pairs hx1/hy1, mx1/my1 and lx1/ly1, stored at indices 0 through
 * 16 of the array that the superclass constructor allocates. Every slot is written once, so
 * getDrums returns no null entries for this layout.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.Drum;
import com.beltatix.drumset.R;

public class DrumLayout2 extends DrumLayout {

	public DrumLayout2() {
		// Size 17 covers indices 0 to 16. Adding a drum means raising this number, or the new
		// store throws ArrayIndexOutOfBoundsException.
		super("layout-2", "Big Concert Set", R.drawable.p_layout2, 17);
		
		Drum bass = new Drum();
		// This reuses R.raw.bass, as DrumLayout1 and DrumLayout3 do, but each layout still builds
		// its own Drum objects.
		bass.soundResID = R.raw.bass;
		bass.imgResID = R.drawable.lay2_bas;
		bass.hx1 = 303; 	bass.hy1 = 107;
		bass.mx1 = 182;	bass.my1 = 70;
		bass.lx1 = 125;	bass.ly1 = 60;
		drums[0] = bass;
		
		Drum fus_pedal = new Drum();
		fus_pedal.soundResID = R.raw.fus1;
		fus_pedal.imgResID = R.drawable.lay2_fus_pedal;
		fus_pedal.hx1 = 156; fus_pedal.hy1 = 350;
		fus_pedal.mx1 = 83;	 fus_pedal.my1 = 223;
		fus_pedal.lx1 = 54;	 fus_pedal.ly1 = 161;
		drums[1] = fus_pedal;
		
		Drum fus = new Drum();
		fus.soundResID = R.raw.fus2;
		fus.imgResID = R.drawable.lay2_fus;
		fus.hx1 = 109; 	fus.hy1 = 255;
		fus.mx1 = 56;	fus.my1 = 167;
		fus.lx1 = 33;	fus.ly1 = 124;
		drums[2] = fus;
		
		Drum tom1 = new Drum();
		tom1.soundResID = R.raw.tom5_2;
		tom1.imgResID = R.drawable.lay2_tom1;
		tom1.hx1 = 213; 	tom1.hy1 = 232;
		tom1.mx1 = 118;	tom1.my1 = 157;
		tom1.lx1 = 75;	tom1.ly1 = 115;
		drums[3] = tom1;
		
		Drum tom2 = new Drum();
		tom2.soundResID = R.raw.tom4_2;
		tom2.imgResID = R.drawable.lay2_tom2;
		tom2.hx1 = 303; 	tom2.hy1 = 192;
		tom2.mx1 = 171;	tom2.my1 = 128;
		tom2.lx1 = 114;	tom2.ly1 = 98;
		drums[4] = tom2;
		
		Drum tom3 = new Drum();
		tom3.soundResID = R.raw.tom3_2;
		tom3.imgResID = R.drawable.lay2_tom3;
		tom3.hx1 = 407; 	tom3.hy1 = 179;
		tom3.mx1 = 239;	tom3.my1 = 120;
		tom3.lx1 = 163;	tom3.ly1 = 92;
		drums[5] = tom3;
		
		Drum tom4 = new Drum();
		tom4.soundResID = R.raw.tom2_2;
		tom4.imgResID = R.drawable.lay2_tom4;
		tom4.hx1 = 513; 	tom4.hy1 = 244;
		tom4.mx1 = 305;	tom4.my1 = 162;
		tom4.lx1 = 203;	tom4.ly1 = 134;
		drums[6] = tom4;
		
		Drum tom5 = new Drum();
		// The tom sounds step down in resource name as the index rises, from tom5_2 at index 3 to
		// tom1_2 at index 7.
		tom5.soundResID = R.raw.tom1_2;
		tom5.imgResID = R.drawable.lay2_tom5;
		tom5.hx1 = 504; 	tom5.hy1 = 385;
		tom5.mx1 = 296;	tom5.my1 = 249;
		tom5.lx1 = 193;	tom5.ly1 = 193;
		drums[7] = tom5;
		
		Drum snare1 = new Drum();
		snare1.soundResID = R.raw.snare;
		snare1.imgResID = R.drawable.lay2_snare1;
		snare1.hx1 = 246; 	snare1.hy1 = 323;
		snare1.mx1 = 145;	snare1.my1 = 213;
		snare1.lx1 = 93;	snare1.ly1 = 153;
		drums[8] = snare1;
		
		Drum snare2 = new Drum();
		snare2.soundResID = R.raw.snare2_2;
		snare2.imgResID = R.drawable.lay2_snare2;
		// snare2 has its own sound, R.raw.snare2_2, while snare1 reuses R.raw.snare.
		snare2.hx1 = 27; 	snare2.hy1 = 350;
		snare2.mx1 = 22;	snare2.my1 = 239;
		snare2.lx1 = 16;	snare2.ly1 = 181;
		drums[9] = snare2;
		
		Drum crash2 = new Drum();
		crash2.soundResID = R.raw.crash3_2;
		crash2.imgResID = R.drawable.lay2_crash2;
		crash2.hx1 = 176; 	crash2.hy1 = 73;
		crash2.mx1 = 95;	crash2.my1 = 53;
		crash2.lx1 = 66;	crash2.ly1 = 50;
		drums[10] = crash2;
		
		Drum crash1 = new Drum();
		crash1.soundResID = R.raw.crash2_2;
		crash1.imgResID = R.drawable.lay2_crash1;
		// hy1 = -4 is the only negative value in this layout and is kept as given.
		crash1.hx1 = 297; 	crash1.hy1 = -4;
		crash1.mx1 = 170;	crash1.my1 = 5;
		crash1.lx1 = 119;	crash1.ly1 = 13;
		drums[11] = crash1;
		
		// The local name crash does not match its image, lay2_crash3. Only the resource IDs and
		// the index take effect, so renaming a local variable changes nothing.
		Drum crash = new Drum();
		crash.soundResID = R.raw.crash1;
		crash.imgResID = R.drawable.lay2_crash3;
		crash.hx1 = 370; 	crash.hy1 = 149;
		crash.mx1 = 217;	crash.my1 = 98;
		crash.lx1 = 146;	crash.ly1 = 82;
		drums[12] = crash;
		
		Drum crash4 = new Drum();
		crash4.soundResID = R.raw.crash3;
		crash4.imgResID = R.drawable.lay2_crash4;
		crash4.hx1 = 40; 	crash4.hy1 = 120;
		crash4.mx1 = 17;	crash4.my1 = 89;
		crash4.lx1 = 8;	crash4.ly1 = 65;
		drums[13] = crash4;
		
		Drum crash5 = new Drum();
		crash5.soundResID = R.raw.crash8_2;
		crash5.imgResID = R.drawable.lay2_crash5;
		crash5.hx1 = 450; 	crash5.hy1 = 22;
		crash5.mx1 = 265;	crash5.my1 = 13;
		crash5.lx1 = 192;	crash5.ly1 = 28;
		drums[14] = crash5;
		
		// crash7 goes into index 15 and crash6 into index 16. Slot order follows the index, not
		// the number in the local or image name.
		Drum crash7 = new Drum();
		crash7.soundResID = R.raw.crash6;
		crash7.imgResID = R.drawable.lay2_crash7;
		crash7.hx1 = 625; 	crash7.hy1 = 256;
		crash7.mx1 = 378;	crash7.my1 = 176;
		crash7.lx1 = 248;	crash7.ly1 = 152;
		drums[15] = crash7;
		
		Drum crash6 = new Drum();
		crash6.soundResID = R.raw.crash5;
		crash6.imgResID = R.drawable.lay2_crash6;
		crash6.hx1 = 583; 	crash6.hy1 = 150;
		crash6.mx1 = 353;	crash6.my1 = 98;
		crash6.lx1 = 242;	crash6.ly1 = 95;
		// Index 16 is the last slot, which matches the size of 17 given to the superclass.
		drums[16] = crash6;
	}
}

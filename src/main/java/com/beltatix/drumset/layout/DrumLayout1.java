/*
 * Builds the Basic DrumSet layout of sixteen Drum objects, each given a sound resource, an image
 * resource and the value pairs hx1/hy1, mx1/my1 and lx1/ly1. The superclass constructor has to run
 * first because it allocates the drums array at the given size. Each drum is then stored at a
 * fixed index from 0 to 15, so every slot is filled and none is left null.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.Drum;
import com.beltatix.drumset.R;

public class DrumLayout1 extends DrumLayout {

	public DrumLayout1() {
		// The size 16 must equal the highest index used below plus one. A drum stored at index 16
		// would throw ArrayIndexOutOfBoundsException, and a larger size would leave null slots at
		// the end.
		super("layout-1", "Basic DrumSet", R.drawable.p_layout1, 16);
		
		Drum bas = new Drum();
		bas.soundResID = R.raw.bass;
		bas.imgResID = R.drawable.lay1_bas;
		bas.hx1 = 302; 	bas.hy1 = 135;
		bas.mx1 = 159;	bas.my1 = 92;
		bas.lx1 = 118;	bas.ly1 = 81;
		// Index 0 holds the bass drum. The index, not the order of the statements, decides where a
		// drum sits in the array that getDrums returns.
		drums[0] = bas;
		
		Drum fus = new Drum();
		fus.soundResID = R.raw.fus2;
		fus.imgResID = R.drawable.lay1_fus;
		fus.hx1 = 66; 	fus.hy1 = 263;
		fus.mx1 = 18;	fus.my1 = 185;
		fus.lx1 = 24;	fus.ly1 = 136;
		// This drum goes into index 2 before fus_pedal fills index 1. The order of assignment does
		// not matter because each index is written exactly once.
		drums[2] = fus;
		
		Drum fus_pedal = new Drum();
		fus_pedal.soundResID = R.raw.fus1;
		fus_pedal.imgResID = R.drawable.lay1_fus_pedal;
		fus_pedal.hx1 = 138; 	fus_pedal.hy1 = 367;
		fus_pedal.mx1 = 44;		fus_pedal.my1 = 235;
		fus_pedal.lx1 = 42;		fus_pedal.ly1 = 180;
		drums[1] = fus_pedal;
		
		Drum snare = new Drum();
		snare.soundResID = R.raw.snare;
		snare.imgResID = R.drawable.lay1_snare;
		snare.hx1 = 214; 	snare.hy1 = 311;
		snare.mx1 = 111;	snare.my1 = 212;
		snare.lx1 = 77;		snare.ly1 = 163;
		drums[3] = snare;
		
		Drum hi_tom = new Drum();
		hi_tom.soundResID = R.raw.tom5_2;
		hi_tom.imgResID = R.drawable.lay1_hi_tom;
		hi_tom.hx1 = 224; 	hi_tom.hy1 = 172;
		hi_tom.mx1 = 121;	hi_tom.my1 = 130;
		hi_tom.lx1 = 80;	hi_tom.ly1 = 98;
		drums[4] = hi_tom;
		
		Drum mi_tom = new Drum();
		mi_tom.soundResID = R.raw.tom4_2;
		mi_tom.imgResID = R.drawable.lay1_mi_tom;
		mi_tom.hx1 = 389; 	mi_tom.hy1 = 174;
		mi_tom.mx1 = 220;	mi_tom.my1 = 123;
		mi_tom.lx1 = 157;	mi_tom.ly1 = 93;
		drums[5] = mi_tom;
		
		Drum low_tom = new Drum();
		low_tom.soundResID = R.raw.tom3_2;
		low_tom.imgResID = R.drawable.lay1_low_tom;
		low_tom.hx1 = 470; 	low_tom.hy1 = 317;
		low_tom.mx1 = 270;	low_tom.my1 = 218;
		low_tom.lx1 = 183;	low_tom.ly1 = 163;
		drums[6] = low_tom;
		
		Drum crash_1 = new Drum();
		crash_1.soundResID = R.raw.crash1_2;
		crash_1.imgResID = R.drawable.lay1_crash_1;
		crash_1.hx1 = 256; 	crash_1.hy1 = 100;
		crash_1.mx1 = 111;	crash_1.my1 = 107;
		crash_1.lx1 = 76;	crash_1.ly1 = 81;
		drums[7] = crash_1;
		
		Drum crash_2 = new Drum();
		crash_2.soundResID = R.raw.crash7_2;
		crash_2.imgResID = R.drawable.lay1_crash_2;
		crash_2.hx1 = 343; 	crash_2.hy1 = 72;
		crash_2.mx1 = 159;	crash_2.my1 = 85;
		crash_2.lx1 = 112;	crash_2.ly1 = 66;
		drums[8] = crash_2;
		
		Drum crash_3 = new Drum();
		crash_3.soundResID = R.raw.crash5;
		crash_3.imgResID = R.drawable.lay1_crash_3;
		crash_3.hx1 = 445; 	crash_3.hy1 = 88;
		crash_3.mx1 = 219;	crash_3.my1 = 76;
		crash_3.lx1 = 157;	crash_3.ly1 = 60;
		drums[9] = crash_3;
		
		Drum crash_4 = new Drum();
		crash_4.soundResID = R.raw.crash4_2;
		crash_4.imgResID = R.drawable.lay1_crash_4;
		crash_4.hx1 = 34; 	crash_4.hy1 = 138;
		crash_4.mx1 = 20;	crash_4.my1 = 92;
		crash_4.lx1 = 16;	crash_4.ly1 = 79;
		drums[10] = crash_4;
		
		Drum crash_5 = new Drum();
		crash_5.soundResID = R.raw.crash8_2;
		crash_5.imgResID = R.drawable.lay1_crash_5;
		// Negative values, such as hy1 = -4 here and -46 for crash_6, are kept as given, since the
		// int fields place no bound on them.
		crash_5.hx1 = 528; 	crash_5.hy1 = -4;
		crash_5.mx1 = 291;	crash_5.my1 = 35;
		crash_5.lx1 = 200;	crash_5.ly1 = 34;
		drums[11] = crash_5;
		
		Drum crash_6 = new Drum();
		crash_6.soundResID = R.raw.crash2_2;
		crash_6.imgResID = R.drawable.lay1_crash_6;
		crash_6.hx1 = 362; 	crash_6.hy1 = -46;
		crash_6.mx1 = 200;	crash_6.my1 = 8;
		crash_6.lx1 = 126;	crash_6.ly1 = 18;
		drums[12] = crash_6;
		
		Drum crash_7 = new Drum();
		crash_7.soundResID = R.raw.crash4;
		crash_7.imgResID = R.drawable.lay1_crash_7;
		crash_7.hx1 = 103; 	crash_7.hy1 = -5;
		crash_7.mx1 = 80;	crash_7.my1 = 8;
		crash_7.lx1 = 51;	crash_7.ly1 = 17;
		drums[13] = crash_7;
		
		// Each Drum is a separate object built with new Drum(), even when a sound is reused, as
		// R.raw.bass is in all three layouts.
		Drum crash_crna = new Drum();
		crash_crna.soundResID = R.raw.crash2;
		crash_crna.imgResID = R.drawable.lay1_crash_crna;
		crash_crna.hx1 = 554; 	crash_crna.hy1 = 158;
		crash_crna.mx1 = 329;	crash_crna.my1 = 128;
		crash_crna.lx1 = 230;	crash_crna.ly1 = 98;
		drums[14] = crash_crna;
		
		Drum ride_2 = new Drum();
		ride_2.soundResID = R.raw.crash6;
		ride_2.imgResID = R.drawable.lay1_ride_2;
		ride_2.hx1 = 600; 	ride_2.hy1 = 274;
		ride_2.mx1 = 359;	ride_2.my1 = 211;
		ride_2.lx1 = 244;	ride_2.ly1 = 157;
		// Index 15 is the last slot, which matches the size of 16 passed to the constructor.
		drums[15] = ride_2;
	}
}

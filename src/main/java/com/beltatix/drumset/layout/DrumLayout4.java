/*
 * Builds one fixed drum kit of thirteen pieces, each a Drum holding a sound resource and four sets
 * of box coordinates (h, h854, m and l), stored in order into drum[0] through drum[12]. All the
 * work happens in the constructor: the super call sets the layout's identity and images, the
 * height check may swap the main image, and then each Drum is filled and placed. The values are
 * literals, so every instance is the same.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.DeviceHelper;
import com.beltatix.drumset.Drum;
import com.beltatix.drumset.R;

public class DrumLayout4 extends DrumLayout {
    public DrumLayout4() {
        // The last argument, 13, matches the thirteen slots drum[0] to drum[12] filled below;
        // adding or removing a piece means changing this count and the indices together.
        super("layout-4", "Classic Drum Setup", R.drawable.layout_4, R.drawable.p_layout4, 13);

        // The 854 threshold matches the h854 coordinate set: at a HEIGHT of 854 or more, imgResID
        // is set to the layout_4_854 image. At 800 it stays as the super constructor left it.
        if (DeviceHelper.HEIGHT >= 854) {
            imgResID = R.drawable.layout_4_854;
        }

        /*
         * Drum 1 bass
         */
        Drum d;
        // The local d is reused, but each piece gets its own new Drum, so no fields are shared
        // between slots.
        d = new Drum();
        d.soundResID = R.raw.bass;
        // In every set here x1 is below x2 and y1 below y2. For the bass, the h box runs 209 to
        // 464 across (255 wide) and 257 to 484 down (227 tall).
        d.hx1 = 209;
        d.hy1 = 257;
        d.hx2 = 464;
        d.hy2 = 484;
        d.h854x1 = 232;
        d.h854y1 = 284;
        d.h854x2 = 471;
        d.h854y2 = 518;
        // The m and l sets are smaller versions of the h set: for the bass, x1 goes 209, 147, 104.
        d.mx1 = 147 ;
        d.my1 = 163;
        d.mx2 = 311;
        d.my2 = 311;
        d.lx1 = 104;
        d.ly1 = 110;
        d.lx2 = 232;
        d.ly2 = 220;
        drum[0] = d;

        /*
         * Drum 2 snare
         */
        d = new Drum();
        d.soundResID = R.raw.snare;
        // The snare's h box overlaps the bass's h box, in x from 209 to 276 and in y from 263 to
        // 422.
        d.hx1 = 111;
        d.hy1 = 263;
        d.hx2 = 276;
        d.hy2 = 422;
        d.h854x1 = 107;
        d.h854y1 = 292;
        d.h854x2 = 272;
        d.h854y2 = 457;
        d.mx1 = 68;
        d.my1 = 161;
        d.mx2 = 181;
        d.my2 = 271;
        d.lx1 = 57;
        d.ly1 = 107;
        d.lx2 = 136;
        d.ly2 = 188;
        drum[1] = d;

        /*
         * Drum 3 tom1
         */
        d = new Drum();
        d.soundResID = R.raw.tom6_2;
        d.hx1 = 241;
        d.hy1 = 155;
        d.hx2 = 368;
        d.hy2 = 274;
        d.h854x1 = 242;
        d.h854y1 = 177;
        d.h854x2 = 368;
        d.h854y2 = 312;
        d.mx1 = 162;
        d.my1 = 95;
        d.mx2 = 243;
        d.my2 = 176;
        d.lx1 = 124;
        d.ly1 = 59;
        d.lx2 = 180;
        d.ly2 = 115;
        drum[2] = d;

        /*
         * Drum 4 tom2
         */
        d = new Drum();
        d.soundResID = R.raw.tom4_2;
        d.hx1 = 111;
        d.hy1 = 445;
        d.hx2 = 267;
        d.hy2 = 591;
        d.h854x1 = 112;
        d.h854y1 = 474;
        d.h854x2 = 263;
        d.h854y2 = 617;
        d.mx1 = 77;
        d.my1 = 284;
        d.mx2 = 169;
        d.my2 = 392;
        d.lx1 = 58;
        d.ly1 = 201;
        d.lx2 = 134;
        d.ly2 = 276;
        drum[3] = d;

        /*
         * Drum 5 tom3
         */
        d = new Drum();
        d.soundResID = R.raw.tom2_2;
        // An x1 of 0 in both the h and h854 sets puts this tom against the left edge.
        d.hx1 = 0;
        d.hy1 = 565;
        d.hx2 = 123;
        d.hy2 = 743;
        d.h854x1 = 0;
        d.h854y1 = 595;
        d.h854x2 = 137;
        d.h854y2 = 780;
        d.mx1 = 2;
        d.my1 = 372;
        d.mx2 = 82;
        d.my2 = 480;
        d.lx1 = 4;
        d.ly1 = 263;
        d.lx2 = 61;
        d.ly2 = 320;
        drum[4] = d;

        /*
         * Drum 6 fus1
         */
        d = new Drum();
        d.soundResID = R.raw.fus2;
        d.hx1 = 221;
        d.hy1 = 54;
        d.hx2 = 275;
        d.hy2 = 188;
        d.h854x1 = 226;
        d.h854y1 = 72;
        d.h854x2 = 290;
        d.h854y2 = 217;
        d.mx1 = 151;
        d.my1 = 25;
        d.mx2 = 183;
        d.my2 = 110;
        d.lx1 = 116;
        d.ly1 = 6;
        d.lx2 = 140;
        d.ly2 = 70;
        drum[5] = d;

        /*
         * Drum 7 fus2
         */
        d = new Drum();
        d.soundResID = R.raw.fus_open_2;
        d.hx1 = 167;
        d.hy1 = 65;
        d.hx2 = 221;
        d.hy2 = 190;
        d.h854x1 = 171;
        d.h854y1 = 81;
        d.h854x2 = 235;
        d.h854y2 = 226;
        d.mx1 = 111;
        d.my1 = 32;
        d.mx2 = 147;
        d.my2 = 117;
        d.lx1 = 81;
        d.ly1 = 11;
        d.lx2 = 107;
        d.ly2 = 75;
        drum[6] = d;

        /*
         * Drum 8 fus pedal
         */
        d = new Drum();
        d.soundResID = R.raw.fus1;
        d.hx1 = 81;
        d.hy1 = 144;
        d.hx2 = 163;
        d.hy2 = 214;
        d.h854x1 = 70;
        d.h854y1 = 177;
        d.h854x2 = 170;
        d.h854y2 = 253;
        d.mx1 = 51;
        d.my1 = 95;
        d.mx2 = 113;
        d.my2 = 133;
        d.lx1 = 50;
        d.ly1 = 47;
        d.lx2 = 80;
        d.ly2 = 89;
        drum[7] = d;

        /*
         * Drum 9 crash1
         */
        d = new Drum();
        d.soundResID = R.raw.crash10_2;
        d.hx1 = 269;
        // An hy1 of 0 puts this crash at the top edge in the h set. The h854 set starts it lower,
        // at 18.
        d.hy1 = 0;
        d.hx2 = 431;
        d.hy2 = 161;
        d.h854x1 = 262;
        d.h854y1 = 18;
        d.h854x2 = 429;
        d.h854y2 = 187;
        d.mx1 = 179;
        d.my1 = 1;
        d.mx2 = 278;
        d.my2 = 96;
        d.lx1 = 132;
        d.ly1 = 1;
        d.lx2 = 210;
        d.ly2 = 55;
        drum[8] = d;

        /*
         * Drum 10 ride
         */
        d = new Drum();
        d.soundResID = R.raw.ride1;
        // The ride reaches x 480 in both the h and h854 sets, the widest value in the kit. The m
        // set tops out at 320 and the l set at 240.
        d.hx1 = 350;
        d.hy1 = 146;
        d.hx2 = 480;
        d.hy2 = 334;
        d.h854x1 = 360;
        d.h854y1 = 180;
        d.h854x2 = 480;
        d.h854y2 = 355;
        d.mx1 = 235;
        d.my1 = 90;
        d.mx2 = 320;
        d.my2 = 206;
        d.lx1 = 177;
        d.ly1 = 54;
        d.lx2 = 240;
        d.ly2 = 138;        
        drum[9] = d;

        /*
         * Drum 11 splash1
         */
        d = new Drum();
        d.soundResID = R.raw.crash5;
        d.hx1 = 241;
        d.hy1 = 458;
        d.hx2 = 417;
        d.hy2 = 646;
        d.h854x1 = 243;
        d.h854y1 = 503;
        d.h854x2 = 416;
        d.h854y2 = 659;
        d.mx1 = 166;
        d.my1 = 300;
        d.mx2 = 276;
        d.my2 = 420;
        d.lx1 = 127;
        d.ly1 = 218;
        d.lx2 = 202;
        d.ly2 = 298;
        drum[10] = d;

        /*
         * Drum 12 crash2
         */
        d = new Drum();
        d.soundResID = R.raw.crash6;
        // This crash has the largest h y2 value, 800, and the h854 set reaches 823. In the m set,
        // y2 reaches 480, and in the l set 320.
        d.hx1 = 119;
        d.hy1 = 612;
        d.hx2 = 295;
        d.hy2 = 800;
        d.h854x1 = 116;
        d.h854y1 = 640;
        d.h854x2 = 296;
        d.h854y2 = 823;
        d.mx1 = 82;
        d.my1 = 407;
        d.mx2 = 192;
        d.my2 = 480;
        d.lx1 = 56;
        d.ly1 = 281;
        d.lx2 = 153;
        d.ly2 = 320;
        drum[11] = d;

        /*
         * Drum 13 crash3
         */
        d = new Drum();
        d.soundResID = R.raw.crash7_2;
        d.hx1 = 304;
        d.hy1 = 614;
        d.hx2 = 479;
        d.hy2 = 799;
        d.h854x1 = 300;
        d.h854y1 = 636;
        d.h854x2 = 480;
        d.h854y2 = 819;
        d.mx1 = 204;
        d.my1 = 399;
        d.mx2 = 320;
        d.my2 = 480;
        d.lx1 = 154;
        d.ly1 = 282;
        d.lx2 = 238;
        d.ly2 = 320;
        // The last slot is index 12, the thirteenth piece, which matches the count of 13 passed to
        // the super constructor.
        drum[12] = d;
    }
}

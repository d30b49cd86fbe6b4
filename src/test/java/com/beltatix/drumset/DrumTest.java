/*
 * Checks that initPosition takes the l, m or h corner for each screen type; each row of expected
 * is a type, then the x and y it must yield.
 */
package com.beltatix.drumset;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DrumTest {

	@Test
	public void positionFollowsTheScreenTypeAndBothHighTypesTakeH() {
		Drum drum = new Drum();
		drum.lx1 = 1;
		drum.ly1 = 2;
		drum.mx1 = 3;
		drum.my1 = 4;
		drum.hx1 = 5;
		drum.hy1 = -6;
		int[][] expected = { { DeviceHelper.LDPI, 1, 2 }, { DeviceHelper.MDPI, 3, 4 },
				{ DeviceHelper.HDPI, 5, -6 }, { DeviceHelper.HDPI854, 5, -6 } };
		for (int[] type : expected) {
			// TYPE is static, so the last value set here outlives the test.
			DeviceHelper.TYPE = type[0];
			drum.initPosition();
			assertEquals(type[1], drum.getX());
			assertEquals(type[2], drum.getY());
		}
	}
}

/*
 * Checks the line-following math used by drags: moves keep the point on its segment and are
 * dropped past either end, and a point off a sloped line maps to the foot of its perpendicular.
 */
package com.norvetro.SpriteDraw.linear;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeelineTest {

	@Test
	public void aMovePastEitherEndIsIgnored() {
		BeelineMove level = new BeelineMove(100, 50, 300, 50);
		level.mouseDown(150, 60);
		// The point follows the finger's offset from where it went down: 100 + (250 - 150) = 200,
		// while y stays on the line at 50.
		level.mouseMove(250, 80);
		assertEquals(200, level.returnX, 0.001);
		assertEquals(50, level.returnY, 0.001);
		// 100 + (400 - 150) = 350 lies past the end at 300, so the move is dropped and 200 is
		// kept.
		level.mouseMove(400, 50);
		assertEquals(200, level.returnX, 0.001);
		level.mouseMove(120, 50);
		assertEquals(200, level.returnX, 0.001);

		BeelineMove vertical = new BeelineMove(20, 400, 20, 200);
		vertical.mouseDown(30, 420);
		vertical.mouseMove(50, 300);
		assertEquals(20, vertical.returnX, 0.001);
		assertEquals(280, vertical.returnY, 0.001);
		vertical.mouseMove(20, 450);
		assertEquals(280, vertical.returnY, 0.001);
	}

	@Test
	public void aSlopedLineGivesTheFootOfThePerpendicular() {
		// Projecting (0, 5) onto the line through (0, 0) and (1, 2): t = (0*1 + 5*2) / (1 + 4) =
		// 2, which gives (2, 4).
		Beeline line = new Beeline(0, 0, 1, 2);
		line.getMouseXMouseY(0, 5);
		assertEquals(2, line.returnX, 0.001);
		assertEquals(4, line.returnY, 0.001);
	}
}

package com.brabelia.junglybirds;

import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launchShowsTheMenuWithTheAdHidden() throws Exception {
		Phone phone = new Phone();
		System.out.println("view " + phone.gameView.getWidth() + "x" + phone.gameView.getHeight());
		assertTrue(((Game) Gdx.app.getApplicationListener()).getScreen() instanceof MenuScreen);
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
	}
}
